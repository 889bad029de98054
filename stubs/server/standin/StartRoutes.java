package standin;

import com.google.gson.JsonElement;

import java.util.LinkedHashMap;
import java.util.Map;

/** Routes of the start path: the mall's tab titles and the version check. */
final class StartRoutes {

    private StartRoutes() {
    }

    static void register(final BackEnd b) {
        // the shopping tab's titles: one per catalogue category marked as a nav
        b.route("/mall/navs", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                java.util.List<Object> navs = BackEnd.list();
                for (JsonElement e : b.catalogue.getAsJsonArray("navs")) {
                    navs.add(e);
                }
                return BackEnd.ok(navs);
            }
        });
        b.route("api-version-check", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                Map<String, Object> data = new LinkedHashMap<String, Object>();
                data.put("server_version", b.state.serverVersion);
                data.put("update_content", b.state.updateContent);
                return BackEnd.ok(data);
            }
        });
    }
}
