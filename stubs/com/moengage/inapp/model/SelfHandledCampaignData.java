/*
 * Stand-in for MoEngage's SelfHandledCampaignData (not served by Maven Central).
 */
package com.moengage.inapp.model;

public class SelfHandledCampaignData {
}
