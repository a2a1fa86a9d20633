// Stand-in for MultiType 2.x's Items (me.drakeet.multitype, not served by any registry).
package me.drakeet.multitype;

import java.util.ArrayList;

public class Items extends ArrayList<Object> {
}
