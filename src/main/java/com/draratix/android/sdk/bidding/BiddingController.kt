package com.draratix.android.sdk.bidding

/**
 * Contract for the bidding calls made through the JS bidding controller: loading a placement's bid
 * response and reading the session token.
 */
interface BiddingController {
    /**
     * Loads bidding server response data for the given placement.
     *
     * @param placementName the placement name to load
     * @param bidResponseData The server response data for the specified placement returned from a loadBid call
     * @return A boolean if the bid loaded successfully
     */
    fun loadBid(placementName: String, bidResponseData: String): Boolean

    /**
     * This method returns the session token from the controller.
     * @return The session token reported by the JS bidding controller
     */
    fun getSessionToken(): String
}
