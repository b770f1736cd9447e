/*
 * Gson maps the "target" and "type" JSON keys onto two strings, with plain getters and setters.
 * Nothing here interprets either value, and each stays null when its key is absent.
 */
package pch.apps.pchsweeps.mvp.model.app_load;

import com.google.gson.annotations.SerializedName;

public class Event
{
    @SerializedName("target")
    private String _target;

    @SerializedName("type")
    private String _type;

    public String get_target()
    {
        return _target;
    }

    public String get_type()
    {
        return _type;
    }

    public void set_target(String _target)
    {
        this._target = _target;
    }

    public void set_type(String _type)
    {
        this._type = _type;
    }
}
