/*
 * Tree node with an integer priority and a label, whose children are held in lists under string
 * keys; toString renders the node as JSON through JsonConverter.
 */
package ads;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import json.JsonConverter;

public class AdNode {
    public Map<String, List<AdNode>> children = new HashMap<>();
    public int priority;
    public String label;

    public AdNode(int priority, String label) {
        this.priority = priority;
        this.label = label;
    }

    /**
     * Copies any existing list for the key into a new one and appends to that, so a list read
     * earlier from children is not altered.
     */
    public void addChild(String key, AdNode node) {
        List<AdNode> nodeList = new ArrayList<>();

        if (children.containsKey(key) && children.get(key) != null) {
            List<AdNode> existingNodes = children.get(key);
            if (existingNodes != null) {
                nodeList.addAll(existingNodes);
            }
        }

        nodeList.add(node);
        children.put(key, nodeList);
    }

    @Override
    public String toString() {
        JsonConverter gson = new JsonConverter();
        return gson.toJson(this);
    }
}
