// Stand-in for the StartApp SDK, which no registry serves: the splash settings, kept and unused.
package com.startapp.sdk.ads.splash;

public class SplashConfig {
    public enum Theme {
        ASHEN_SKY
    }

    public enum Orientation {
        PORTRAIT
    }

    public SplashConfig setTheme(Theme theme) {
        return this;
    }

    public SplashConfig setAppName(String appName) {
        return this;
    }

    public SplashConfig setLogo(int logoResource) {
        return this;
    }

    public SplashConfig setOrientation(Orientation orientation) {
        return this;
    }
}
