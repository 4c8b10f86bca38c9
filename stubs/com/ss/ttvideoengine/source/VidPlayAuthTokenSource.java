// Stand-in for the video engine's VidPlayAuthTokenSource (com.ss.ttvideoengine, not served here): a vid with
// its play auth token, made by the Builder the app calls.
package com.ss.ttvideoengine.source;

import com.ss.ttvideoengine.strategy.source.StrategySource;

public class VidPlayAuthTokenSource implements StrategySource {
    private final String vid;
    private final String playAuthToken;

    private VidPlayAuthTokenSource(Builder builder) {
        vid = builder.vid;
        playAuthToken = builder.playAuthToken;
    }

    @Override
    public String vid() {
        return vid;
    }

    public String playAuthToken() {
        return playAuthToken;
    }

    public static class Builder {
        private String vid;
        private String playAuthToken;

        public Builder setVid(String vid) {
            this.vid = vid;
            return this;
        }

        public Builder setPlayAuthToken(String playAuthToken) {
            this.playAuthToken = playAuthToken;
            return this;
        }

        /**
         * setEncodeType and setCodecStrategy drop their values in this stub, unlike the engine's
         * own builder, which uses them to choose the codec.
         */
        public Builder setEncodeType(String encodeType) {
            return this;
        }

        public Builder setCodecStrategy(int codecStrategy) {
            return this;
        }

        public VidPlayAuthTokenSource build() {
            return new VidPlayAuthTokenSource(this);
        }
    }
}
