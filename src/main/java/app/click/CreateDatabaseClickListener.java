/*
 * Reports the click to Tracker, then constructs a SqlOrmLiteSqliteOpenHelper on
 * AppContext.context; the new helper is neither stored nor used after construction.
 */
package app.click;

import android.view.View;

import com.bytedance.applog.tracker.Tracker;
import com.sql.helper.SqlOrmLiteSqliteOpenHelper;

import app.click.context.AppContext;

public final class CreateDatabaseClickListener implements View.OnClickListener {

    public static final CreateDatabaseClickListener instance = new CreateDatabaseClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Tracker.onClick(view);
        new SqlOrmLiteSqliteOpenHelper(AppContext.context);
    }
}
