/*
 * Holds a single hero image URL, given at construction and replaceable through setHeroImage.
 */
package pch.apps.pchsweeps.mvp.model.appwall;

public class Hero {
    private String heroImage;

   public Hero(String imageUrl)
   {
       heroImage = imageUrl;
   }
    public String getHeroImage() {
        return heroImage;
    }
    public void setHeroImage(String heroImage) {
        this.heroImage = heroImage;
    }

}
