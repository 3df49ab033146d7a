/*
 * Tests AdNode as a tree: addChild appends under a key without changing a list handed out earlier,
 * and toString gives JSON for the whole tree.
 */
package ads;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonParser;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class AdNodeTest {
    @Test
    public void addChildKeepsOrderAndLeavesEarlierListsAlone() {
        AdNode root = new AdNode(1, "root");
        AdNode a = new AdNode(2, "a");
        AdNode b = new AdNode(3, "b");
        root.addChild("err", a);
        // This list is captured after one child, so it shows whether the second addChild changed
        // it in place.
        List<AdNode> before = root.children.get("err");
        root.addChild("err", b);
        assertEquals(Arrays.asList(a), before);
        assertEquals(Arrays.asList(a, b), root.children.get("err"));

        // A key that maps to null starts a fresh list.
        root.children.put("other", null);
        root.addChild("other", b);
        assertEquals(Arrays.asList(b), root.children.get("other"));
    }

    @Test
    public void toStringGivesTheJsonOfTheWholeTree() {
        AdNode root = new AdNode(1, "root");
        AdNode child = new AdNode(2, "child");
        child.addChild("cause", new AdNode(3, "leaf"));
        root.addChild("err", child);
        String expected = "{children:{err:[{children:{cause:[{children:{},priority:3,label:'leaf'}]},"
                + "priority:2,label:'child'}]},priority:1,label:'root'}";
        // Both sides are parsed into JSON trees, so key order is ignored, and Gson's lenient
        // parser accepts the unquoted keys and single quotes.
        assertEquals(JsonParser.parseString(expected), JsonParser.parseString(root.toString()));
    }
}
