package pch.apps.pchsweeps.mvp.model.game.game_award;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Wrapper for a game award reply; callers should check error and status before reading data.
 */
public class GameAwardResponse {

    @SerializedName("data")
    @Expose
    private Data data;
    /**
     * Error here is java.lang.Error, because this package has no import for the base model Error,
     * so Gson would try to fill a Throwable from the JSON error object.
     */
    @SerializedName("error")
    @Expose
    private Error error;
    /**
     * execTime is boxed and stays null when absent.
     */
    @SerializedName("execTime")
    @Expose
    private Double execTime;
    @SerializedName("status")
    @Expose
    private String status;

    /**
     *
     * @return
     * The data
     */
    public Data getData() {
        return data;
    }

    /**
     *
     * @return
     * The error
     */
    public Error getError() {
        return error;
    }

    /**
     *
     * @return
     * The execTime
     */
    public Double getExecTime() {
        return execTime;
    }

    /**
     *
     * @return
     * The status
     */
    public String getStatus() {
        return status;
    }

    /**
     *
     * @param data
     * The data
     */
    public void setData(Data data) {
        this.data = data;
    }

    /**
     *
     * @param error
     * The error
     */
    public void setError(Error error) {
        this.error = error;
    }

    /**
     *
     * @param execTime
     * The execTime
     */
    public void setExecTime(Double execTime) {
        this.execTime = execTime;
    }

    /**
     *
     * @param status
     * The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

}
