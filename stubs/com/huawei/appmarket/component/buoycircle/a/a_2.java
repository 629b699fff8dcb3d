// Stand-in for the buoy's parameters, which are not here, with their builder a_3.
package com.huawei.appmarket.component.buoycircle.a;

public class a_2 {
    public String gameId;
    public String gameName;
    public String token;
    public String sdkVersion;
    public String appMarketPackage;

    @Override
    public String toString() {
        return "gameId=" + gameId + ",gameName=" + gameName + ",token=" + token
                + ",sdkVersion=" + sdkVersion + ",appMarketPackage=" + appMarketPackage;
    }

    public static class a_3 {
        private final a_2 a = new a_2();

        public a_3 a(String gameId) {
            a.gameId = gameId;
            return this;
        }

        public a_3 b(String gameName) {
            a.gameName = gameName;
            return this;
        }

        public a_3 c(String token) {
            a.token = token;
            return this;
        }

        public a_3 d(String sdkVersion) {
            a.sdkVersion = sdkVersion;
            return this;
        }

        public a_3 e(String appMarketPackage) {
            a.appMarketPackage = appMarketPackage;
            return this;
        }

        public a_2 a() {
            return a;
        }
    }
}
