/*
 * Turns a JSON object whose keys are menu titles into a MenuLinks list, one MenuLink per key, once
 * registered with Gson for the MenuLinks type. Each value must itself be an object; its optional
 * fields are copied across, with 0 for a missing id and an empty string for any missing text
 * field. Items follow the key order of the JSON object, since Gson's JsonObject keeps insertion
 * order.
 */
package pch.apps.pchsweeps.mvp.model.app_load;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

public class MenuLinksDeserializer implements JsonDeserializer<MenuLinks> {

    @Override
    public MenuLinks deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        // Throws IllegalStateException if the payload is an array or a primitive rather than an
        // object.
        JsonObject jsonObject = json.getAsJsonObject();

        ArrayList<MenuLink> items = new ArrayList<MenuLink>();
        for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {

            // The key itself becomes the link title; keys of one JsonObject are distinct, so
            // titles from one payload are too.
            String title = entry.getKey();

            // Example: {"Home": {"id": 3, "action": "open"}} yields id 3, title "Home", action
            // "open" and empty strings for the other eight text fields.
            int id = 0;
            // has() is true for a key set to JSON null, and getAsInt or getAsString on that value
            // then throws, so explicit nulls are not treated as missing.
            if (entry.getValue().getAsJsonObject().has("id")) {
                id = entry.getValue().getAsJsonObject().get("id").getAsInt();
            }

            String featureIcon = "";
            if (entry.getValue().getAsJsonObject().has("featureIcon")) {
                featureIcon = entry.getValue().getAsJsonObject().get("featureIcon").getAsString();
            }

            String tileIcon = "";
            if (entry.getValue().getAsJsonObject().has("tileIcon")) {
                tileIcon = entry.getValue().getAsJsonObject().get("tileIcon").getAsString();
            }

            String action = "";
            if (entry.getValue().getAsJsonObject().has("action")) {
                action = entry.getValue().getAsJsonObject().get("action").getAsString();
            }

            String actionUrl = "";
            if (entry.getValue().getAsJsonObject().has("actionUrl")) {
                actionUrl = entry.getValue().getAsJsonObject().get("actionUrl").getAsString();
            }

            String credentials = "";
            if (entry.getValue().getAsJsonObject().has("credentials")) {
                credentials = entry.getValue().getAsJsonObject().get("credentials").getAsString();
            }

            String actioncontroller = "";
            if (entry.getValue().getAsJsonObject().has("actioncontroller")) {
                actioncontroller = entry.getValue().getAsJsonObject().get("actioncontroller").getAsString();
            }

            String actionname = "";
            if (entry.getValue().getAsJsonObject().has("actionname")) {
                actionname = entry.getValue().getAsJsonObject().get("actionname").getAsString();
            }

            String pch_app_url = "";
            if (entry.getValue().getAsJsonObject().has("pch_app_url")) {
                pch_app_url = entry.getValue().getAsJsonObject().get("pch_app_url").getAsString();
            }

            String user_type_permission = "";
            if (entry.getValue().getAsJsonObject().has("user_type_permission")) {
                user_type_permission = entry.getValue().getAsJsonObject().get("user_type_permission").getAsString();
            }

            // Arguments are positional and must follow MenuLink's constructor order, with the
            // title sixth, after actionUrl, not first.
            items.add(new MenuLink(id, featureIcon, tileIcon, action, actionUrl, title, credentials, actioncontroller, actionname,pch_app_url,user_type_permission));
        }

        return new MenuLinks(items);
    }

}
