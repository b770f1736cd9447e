/*
 * Top-level Gson model that pairs an AppData object under "appData" with the list of Content items
 * under "content". Either stays null when its key is absent, and the getters return the stored
 * references directly.
 */
package pch.apps.pchsweeps.mvp.model.app_load;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GameData
{
    @SerializedName("appData")
    private AppData _appData;

    @SerializedName("content")
    private List<Content> _content;

    public AppData get_appData()
    {
        return this._appData;
    }

    public List<Content> get_content()
    {
        return this._content;
    }

    public void set_appData(AppData _appData)
    {
        this._appData = _appData;
    }

    public void set_content(List<Content> _content)
    {
        this._content = _content;
    }
}
