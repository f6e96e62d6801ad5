/*
 * Holds the image and link of one promoted app taken from the more-apps reply.
 */
package app;

public class MoreAppItem {
    public String image;
    public String link;

    public MoreAppItem(String name, String image, String link) {
        this.image = image;
        this.link = link;
    }
}
