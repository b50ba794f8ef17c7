/*
 * Tests ListUtilz blocks on a Robolectric activity. The list helper builds a YailList from items,
 * and the items helper turns a result back into a plain List, so the two can be compared with
 * List.of. Each test feeds worked inputs and pins the result's order, case handling, bounds,
 * duplicates and the input that must throw.
 */
package com.lanviro.listutilz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.appinventor.components.runtime.util.YailList;

import gnu.math.IntNum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.RecordingScreen;

@RunWith(RobolectricTestRunner.class)
public class ListUtilzTest {
    private ListUtilz lists;

    private static YailList list(Object... items) {
        return YailList.makeList(items);
    }

    private static List<Object> items(YailList list) {
        return Arrays.asList(list.toArray());
    }

    @Before
    public void createOnScreen() {
        lists = new ListUtilz(Robolectric.buildActivity(RecordingScreen.class).setup().get());
    }

    @Test
    public void listBlocks() {
        YailList letters = list("a", "B", "a", "c", "a", "B");
        assertTrue(lists.CompareLists(list("a", "b"), list("a", "b")));
        // Order matters: the same items in another order are not equal.
        assertFalse(lists.CompareLists(list("a", "b"), list("b", "a")));
        assertFalse(lists.CompareLists(list("a"), list("a", "b")));
        // A match with case on finds only the exact "B" items.
        assertEquals(List.of("B", "B"), items(lists.FilterListByKeyword(letters, "B", true)));
        // A match with case off lets "A" match each "a", but not "B".
        assertEquals(List.of("a", "a", "a"), items(lists.FilterListByKeyword(letters, "A", false)));
        // Duplicates are dropped and first-seen order is kept.
        assertEquals(List.of("a", "B", "c"), items(lists.GetDistinctList(letters)));
        // Each repeated item is listed once, in the order it first appears.
        assertEquals(List.of("a", "B"), items(lists.GetDuplicateItems(letters)));
        assertEquals(3, lists.GetListOccurrences(letters, "a"));
        // Positions are 1-based: "a" sits at the first, third and fifth places.
        assertEquals(List.of(1, 3, 5), items(lists.GetListOccurrencesIndex(letters, "a")));
        assertEquals("B", lists.GetLastItem(letters));
        // A slice from 1 to 3 gives the second and third items.
        assertEquals(List.of("B", "a"), items(lists.GetListSlice(letters, 1, 3)));
        // Bounds outside the list (-2 and 9) are clamped, giving the whole list.
        assertEquals(List.of("a", "B", "a", "c", "a", "B"), items(lists.GetListSlice(letters, -2, 9)));
        assertEquals(List.of("c", "b", "a"), lists.ReverseList(List.of("a", "b", "c")));
        // The union keeps the first list's distinct items in order and then adds the new ones, so
        // "c" is not repeated but "d" is added.
        assertEquals(List.of("a", "B", "c", "d"), items(lists.GetListUnion(letters, list("d", "c"))));
        // The intersection keeps the first list's order and its repeats, so "B" appears twice.
        assertEquals(List.of("B", "c", "B"), items(lists.GetListIntersection(letters, list("c", "B"))));
        assertEquals(List.of(1, 2, 3), lists.GetList1toN(3));
        // Each item becomes a JSON string, so the number 1 becomes "1".
        assertEquals("[\"1\",\"a\"]", lists.ListToJSON(list(1, "a")));
        // An empty list has no last item and throws.
        assertThrows(IllegalArgumentException.class, () -> lists.GetLastItem(list()));
    }

    @Test
    public void combinationsAndPermutations() {
        List<List<Object>> pairs = new ArrayList<>();
        for (Object pair : lists.GetListCombinations(list("a", "b", "c", "d"), 2).toArray()) {
            pairs.add(items((YailList) pair));
        }
        // Combinations come in the order of their index pairs, and none repeats in another order.
        assertEquals(List.of(List.of("a", "b"), List.of("a", "c"), List.of("a", "d"),
                List.of("b", "c"), List.of("b", "d"), List.of("c", "d")), pairs);

        List<List<Object>> orders = new ArrayList<>();
        for (Object order : lists.GetListPermutations(list(1, 2, 3)).toArray()) {
            orders.add(items((YailList) order));
        }
        assertEquals(6, orders.size());
        // All six orders of three items differ from one another.
        assertEquals(6, orders.stream().distinct().count());
    }

    @Test
    public void numberBlocksReadIntegersAndIntNums() {
        // Mixes Integer and IntNum to show that both kinds are read as numbers.
        YailList numbers = list(4, IntNum.make(-7), IntNum.make(12), 0);
        assertEquals(12, lists.GetMaximumNumber(numbers));
        assertEquals(-7, lists.GetMinimumNumber(numbers));
        // A string in the list, even "2", makes the block throw.
        assertThrows(IllegalArgumentException.class, () -> lists.GetMaximumNumber(list(1, "2")));
        assertThrows(IllegalArgumentException.class, () -> lists.GetMinimumNumber(list()));
        // Only integers are sorted: "x" and 2.9 are dropped, while IntNum -7 is kept.
        assertEquals(List.of(-7, -1, 0, 2, 12), lists.SortIntegers(list(12, 0, "x", 2.9, -1, IntNum.make(-7))));
        assertEquals(List.of(9, -5, 10, 100), lists.SortListAtoZ(Arrays.asList(100, 9, 10, -5)));
        // Upper case sorts before lower case, as in String's natural order.
        assertEquals(List.of("Apple", "a", "b"), lists.SortListAtoZ(Arrays.asList("b", "Apple", "a")));
    }

    @Test
    public void shufflesKeepTheItems() {
        // Sorting the shuffled 1 to 20 back must give 1 to 20 exactly, so every number comes once.
        List<Integer> shuffled = new ArrayList<>(lists.GetRandomList1toN(20));
        shuffled.sort(null);
        assertEquals(lists.GetList1toN(20), shuffled);

        YailList input = list("a", "b", "c", "d");
        YailList mixed = lists.ShuffleList(input);
        // Shuffling returns a new list and leaves the input's order unchanged.
        assertNotSame(input, mixed);
        assertEquals(List.of("a", "b", "c", "d"), items(input));
        List<Object> sorted = new ArrayList<>(items(mixed));
        sorted.sort(null);
        assertEquals(List.of("a", "b", "c", "d"), sorted);
    }
}
