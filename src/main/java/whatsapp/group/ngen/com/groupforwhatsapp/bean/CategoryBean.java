/*
 * Mutable holder for one directory category, filled field by field by MainActivity.
 */
package whatsapp.group.ngen.com.groupforwhatsapp.bean;

public class CategoryBean {
    public String name;
    public String image;
}
