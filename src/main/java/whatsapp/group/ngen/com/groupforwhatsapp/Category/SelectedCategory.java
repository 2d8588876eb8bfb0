/*
 * Lists the groups of one category. onCreate reads the bundled directory through
 * CommanUtils.readDirectory and keeps each entry of its groups array whose category equals the
 * category extra, or every entry when the extra is All. It then shows the count and hands the list
 * to ListViewAdapter. Each edit of the search box passes the whole current text to the adapter's
 * filter.
 */
package whatsapp.group.ngen.com.groupforwhatsapp.Category;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import whatsapp.group.ngen.com.groupforwhatsapp.Adpter.ListViewAdapter;
import whatsapp.group.ngen.com.groupforwhatsapp.R;
import whatsapp.group.ngen.com.groupforwhatsapp.bean.GroupBean;
import whatsapp.group.ngen.com.groupforwhatsapp.utils.CommanUtils;

public class SelectedCategory extends AppCompatActivity {
    /**
     * Static, so it always points at the view of the most recently created screen;
     * GroupScreensTest reads the count through it.
     */
    public static TextView txtGroupCount;
    /**
     * Not set in this class; GroupScreensTest expects a tap on a row's report action to make it
     * true.
     */
    public static boolean isClickOnReport;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selected_category);
        txtGroupCount = findViewById(R.id.txtGroupCount);
        // Required: a missing extra is null and the equals call below throws; MainActivity always
        // supplies one.
        String category = getIntent().getStringExtra("category");
        ArrayList<GroupBean> groupList = new ArrayList<>();
        // A directory without a groups array yields null here and the loop throws.
        JSONArray groups = CommanUtils.readDirectory(this).optJSONArray("groups");
        for (int i = 0; i < groups.length(); i++) {
            JSONObject json = groups.optJSONObject(i);
            // Exact, case-sensitive match; an entry with no category reads as an empty string and
            // so appears only under All. With the bundled data, Love keeps two groups and All
            // keeps six.
            if (category.equals("All") || category.equals(json.optString("category"))) {
                GroupBean group = new GroupBean();
                group.id = json.optString("id");
                group.name = json.optString("name");
                group.link = json.optString("link");
                groupList.add(group);
            }
        }
        // Count of the whole, unfiltered list.
        txtGroupCount.setText("" + groupList.size());
        final ListViewAdapter adapter = new ListViewAdapter(this, groupList);
        ListView listGroups = findViewById(R.id.listGroups);
        listGroups.setAdapter(adapter);
        EditText edtSearch = findViewById(R.id.edtSearch);
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit with the full text, so clearing the box passes an empty
                // string, which GroupScreensTest expects to bring all six groups back.
                adapter.filter(s.toString());
            }
        });
    }
}
