/*
 * Mutable holder for one directory group, with id, name and link copied from its JSON entry by
 * SelectedCategory.
 */
package whatsapp.group.ngen.com.groupforwhatsapp.bean;

public class GroupBean {
    public String id;
    public String name;
    public String link;
}
