/*
 * Holds a name, url and image string, set only through the constructor.
 */
package line.smart.street.bean;

public class ArBean {
    private String name;
    private String url;
    private String image;

    public ArBean(String name, String url, String image) {
        this.name = name;
        this.url = url;
        this.image = image;
    }
}
