/*
 * Copies a reward level's name, spin messages, token range and color from the model object into
 * final public fields, plus a level name supplied separately. All values are captured once in the
 * constructor, so the object does not follow later changes to the model.
 */
package pch.apps.pchsweeps.mvp.domain.services.rewards;

import androidx.annotation.NonNull;

import pch.apps.pchsweeps.mvp.model.rewards.LevelDetails;

public class LevelImpl {

    /**
     * Boxed, so it can hold null, whereas minTokens is a primitive long.
     */
    public final Long maxTokens;
    public final long minTokens;
    public final String hexColor;
    public final String levelName;
    public final String name, noSpinMsgHeadline, noSpinMsgBody, withSpinMsgHeadline, withSpinMsgBody;

    /**
     * The caller passes levelName alongside the details; it is stored as given and kept apart from
     * the details' own name.
     */
    public LevelImpl(@NonNull LevelDetails level, String levelName) {
        this.name = level.getName();
        this.noSpinMsgHeadline = level.getNoSpinMsgHeadline();
        this.noSpinMsgBody = level.getNoSpinMsgBody();
        this.withSpinMsgHeadline = level.getWithSpinMsgHeadline();
        this.withSpinMsgBody = level.getWithSpinMsgBody();
        this.minTokens = level.getMinTokens();
        this.maxTokens = level.getMaxTokens();
        this.hexColor = level.getHexColor();
        this.levelName = levelName;
    }
}
