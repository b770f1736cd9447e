/*
 * Snapshots a VIP message's title, body and read flag, plus an action link, into final fields for
 * the pop-up; visible is taken straight from isRead.
 */
package pch.apps.pchsweeps.mvp.presenter.drop_down.vip;

import pch.apps.pchsweeps.mvp.domain.services.vip.VipService;

public class PopUpImpl{
    public final String title;
    public final String body;
    public final boolean visible;
    public final String actionUrl;

    public PopUpImpl(VipService.Message message, String actionUrl){
        this.visible = message.isRead();
        this.body = message.getBody();
        this.title = message.getTitle();
        this.actionUrl = actionUrl;
    }
}
