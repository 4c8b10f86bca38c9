/*
 * Exposes a shared, fixed-size list of two ad code ID strings.
 */
package app.ad.source.handler;

import java.util.Arrays;
import java.util.List;

public class AdCodeIdWhitelist {

    public static List codeIds = Arrays.asList(
            "CODE_ID_PLACEHOLDER_1",
            "CODE_ID_PLACEHOLDER_2");
}
