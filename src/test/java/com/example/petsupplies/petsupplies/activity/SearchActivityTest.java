/*
 * Tests the search screen opened from the home search box. The hot-word list shown must match, in
 * order, the names the server returns for a type "0" search post. The test then follows three
 * routes to the goods list: typing a word, tapping a history tag and tapping a hot word. Each
 * route is checked by the list's search box, its "key" extra or its goods. Clearing history must
 * empty the tags at once and after reopening. Every reopen goes through open, which waits for the
 * hot list to load before anything reads it.
 */
package com.example.petsupplies.petsupplies.activity;

import static com.example.petsupplies.petsupplies.TestSupport.click;
import static com.example.petsupplies.petsupplies.TestSupport.next;
import static com.example.petsupplies.petsupplies.TestSupport.post;
import static com.example.petsupplies.petsupplies.TestSupport.texts;
import static com.example.petsupplies.petsupplies.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.TestSupport;
import com.example.petsupplies.petsupplies.view.flowtag.FlowTagLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J17: search from the home page's box: the server's hot words, the history kept, the goods list. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /**
     * This taps the home search box, takes the started SearchActivity and waits until the hot-word
     * adapter holds rows, so callers can read the list straight away.
     */
    private static SearchActivity open(HomeActivity home) {
        click(home.findViewById(R.id.ll_search));
        SearchActivity search = next(home);
        ListView hot = search.findViewById(R.id.listview);
        waitFor(() -> hot.getAdapter().getCount() > 0);
        return search;
    }

    /**
     * This joins the hot list's items with " | ", the same separator used for the server's words,
     * so the two lists compare as one string.
     */
    private static String hotWords(SearchActivity search) {
        ListView hot = search.findViewById(R.id.listview);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < hot.getAdapter().getCount(); i++) {
            out.append(i > 0 ? " | " : "").append(hot.getAdapter().getItem(i));
        }
        return out.toString();
    }

    @Test
    public void hotWordsHistoryAndSearchOpenTheGoodsList() {
        String uid = TestSupport.newUser("13907000101").getResult().getUser_id();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SearchActivity search = open(home);
        // The hot words are fetched straight from the server, so the screen's order and content
        // can be checked against them.
        JSONArray words = post("index/Dogfood/search", "user_id", uid, "type", "0").getJSONArray("result");
        StringBuilder served = new StringBuilder();
        for (int i = 0; i < words.size(); i++) {
            served.append(i > 0 ? " | " : "").append(words.getJSONObject(i).getString("name"));
        }
        assertEquals(served.toString(), hotWords(search));

        EditText box = search.findViewById(R.id.search_edit);
        TextView button = search.findViewById(R.id.search_tv);
        // The button shows cancel while the box is empty and search once the box holds text.
        assertEquals("取消", button.getText().toString());
        box.setText("磨牙");
        assertEquals("搜索", button.getText().toString());
        click(button);
        // Searching finishes the search screen and opens the goods list with the word in its box.
        assertTrue(search.isFinishing());
        PsGoodsListActivity list = next(search);
        assertEquals("磨牙", ((TextView) list.findViewById(R.id.search_edit)).getText().toString());
        PsGoodsListActivityTest.expect(list, "牛皮磨牙棒");

        search = open(home);
        // After a search, the word shows among the hot words and as the only history tag; the
        // assertion message prints the full hot list if the check fails.
        assertTrue(hotWords(search), hotWords(search).contains("磨牙"));
        FlowTagLayout history = search.findViewById(R.id.lab_history);
        assertEquals("磨牙", texts(history));
        // Tapping the history tag runs the same search again.
        click(history.getChildAt(0));
        PsGoodsListActivityTest.expect(next(search), "牛皮磨牙棒");

        search = open(home);
        ListView hot = search.findViewById(R.id.listview);
        String word = (String) hot.getAdapter().getItem(0);
        // performItemClick on the first hot row opens the list with that row's word as the "key"
        // extra.
        hot.performItemClick(hot.getAdapter().getView(0, null, hot), 0, 0);
        assertEquals(word, next(search).getIntent().getStringExtra("key"));

        search = open(home);
        // Deleting history empties the tags at once, and the fresh open at the end shows none, so
        // the deletion lasts.
        click(search.findViewById(R.id.search_history_delete));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((FlowTagLayout) search.findViewById(R.id.lab_history)).getChildCount());
        // With the box empty, the button is back to cancel and finishes the screen.
        click(search.findViewById(R.id.search_tv));
        assertTrue(search.isFinishing());
        assertEquals(0, ((FlowTagLayout) open(home).findViewById(R.id.lab_history)).getChildCount());
    }
}
