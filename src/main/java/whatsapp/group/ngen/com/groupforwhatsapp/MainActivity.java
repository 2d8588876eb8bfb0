/*
 * Start screen of the group directory: onCreate turns each entry of the categories array in the
 * bundled directory into a CategoryBean and shows them in a grid through CategoryAdpater. On a tap
 * it starts SelectedCategory with the tapped entry's name as its category extra.
 */
package whatsapp.group.ngen.com.groupforwhatsapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import whatsapp.group.ngen.com.groupforwhatsapp.Adpter.CategoryAdpater;
import whatsapp.group.ngen.com.groupforwhatsapp.Category.SelectedCategory;
import whatsapp.group.ngen.com.groupforwhatsapp.bean.CategoryBean;
import whatsapp.group.ngen.com.groupforwhatsapp.utils.CommanUtils;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        final ArrayList<CategoryBean> categoryList = new ArrayList<>();
        // A directory without a categories array yields null here and the loop throws, ending
        // onCreate.
        JSONArray categories = CommanUtils.readDirectory(this).optJSONArray("categories");
        // List order follows the JSON array, which keeps a grid position equal to the list index
        // used in the click listener.
        for (int i = 0; i < categories.length(); i++) {
            JSONObject json = categories.optJSONObject(i);
            CategoryBean category = new CategoryBean();
            category.name = json.optString("name");
            category.image = json.optString("image");
            categoryList.add(category);
        }
        GridView gridCategory = findViewById(R.id.gridCategory);
        gridCategory.setAdapter(new CategoryAdpater(this, categoryList));
        gridCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(MainActivity.this, SelectedCategory.class);
                // Sends the whole stored name. GroupScreensTest expects the grid label to be cut
                // at an ampersand, but SelectedCategory compares this full name with each group's
                // category, and the name All lists every group.
                i.putExtra("category", categoryList.get(position).name);
                startActivity(i);
            }
        });
    }
}
