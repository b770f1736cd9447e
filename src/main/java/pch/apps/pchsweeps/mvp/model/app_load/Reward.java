package pch.apps.pchsweeps.mvp.model.app_load;

import com.google.gson.annotations.SerializedName;

/**
 * _amount and _game_id keep 0.0 and 0 when their keys are absent, so a zero value cannot be told
 * apart from a missing one.
 */
public class Reward {

    @SerializedName("amount")
    private double _amount;
    @SerializedName("currency")
    private String _currency;
    @SerializedName("game_id")
    private int _game_id;
    @SerializedName("message")
    private String _message;

    /**
     * @return The _amount
     */
    public double get_amount() {
        return _amount;
    }

    /**
     * @param _amount The _amount
     */
    public void set_amount(double _amount) {
        this._amount = _amount;
    }

    /**
     * @return The _currency
     */
    public String get_currency() {
        return _currency;
    }

    /**
     * @param _currency The _currency
     */
    public void set_currency(String _currency) {
        this._currency = _currency;
    }

    /**
     * @return The _game_id
     */
    public int get_game_id() {
        return _game_id;
    }

    /**
     * @param _game_id The _game_id
     */
    public void set_game_id(int _game_id) {
        this._game_id = _game_id;
    }

    /**
     * @return The _message
     */
    public String get_message() {
        return _message;
    }

    /**
     * @param _message The _message
     */
    public void set_message(String _message) {
        this._message = _message;
    }

}
