/*
 * Models one named merchant partner whose display and shopping details sit in a nested Data
 * object. The outer getter and setter hand back and replace the same Data reference, so edits made
 * through getData() change this partner. No field carries @SerializedName, so a name-based mapper
 * such as Gson matches keys like shoppingURL and rbConversion by their exact spelling, and
 * renaming a field breaks that match.
 */
package pch.apps.pchsweeps.mvp.model.app_wall;

public class PchMerchantPartner {
    public static final String JSON_ARRAY_NAME = "pchMerchantPartner";

    private Data data;
    private String name;

    /**
     * Non-static inner class, so each Data is tied to an enclosing partner instance. Its private
     * constructor stops code outside PchMerchantPartner from creating one with new.
     */
    public class Data
    {
        private String largeImageUrl;
        private String longDescription;
        private String rbConversion;
        private String shoppingURL;
        private String shortDescription;
        private String smallImageUrl;

        private Data() {}

        public String getLargeImageUrl() {
            return largeImageUrl;
        }

        public String getLongDescription() {
            return longDescription;
        }

        public String getRbConversion() {
            return rbConversion;
        }

        public String getShoppingURL() {
            return shoppingURL;
        }

        public String getShortDescription() {
            return shortDescription;
        }

        public String getSmallImageUrl() {
            return smallImageUrl;
        }

        public void setLargeImageUrl(String largeImageUrl) {
            this.largeImageUrl = largeImageUrl;
        }

        public void setLongDescription(String longDescription) {
            this.longDescription = longDescription;
        }

        public void setRbConversion(String rbConversion) {
            this.rbConversion = rbConversion;
        }

        public void setShoppingURL(String shoppingURL) {
            this.shoppingURL = shoppingURL;
        }

        public void setShortDescription(String shortDescription) {
            this.shortDescription = shortDescription;
        }

        public void setSmallImageUrl(String smallImageUrl) {
            this.smallImageUrl = smallImageUrl;
        }
    }

    public Data getData() {
        return data;
    }

    public String getName()
    {
        return name;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setName(String name) {
        this.name = name;
    }
}
