/*
 * Exposes list operations to App Inventor blocks as a non-visible extension component: comparison,
 * filtering, deduplication, set operations, slicing, sorting, shuffling, searching, combinatorics
 * and JSON conversion. Each block method reads its input list element by element and builds a
 * plain Java list. Most wrap that result back with YailList.makeList, while a few return java.util
 * lists directly. The methods share no state. The private helpers do integer conversion and
 * recursive generation of combinations and permutations.
 */
package com.lanviro.listutilz;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.util.YailList;

import gnu.math.IntNum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

@DesignerComponent(
        version = 1,
        description = "Powerful list utilities extension to work with lists with multiple functions. Developed by Sample Works.",
        category = ComponentCategory.EXTENSION,
        nonVisible = true,
        iconName = "https://icons.example/l.png"
)
@SimpleObject(external = true)

public class ListUtilz extends AndroidNonvisibleComponent {
    public ListUtilz(ComponentContainer container) {
        super(container.$form());
    }

    /**
     * Converts a list element to int for GetMaximumNumber and GetMinimumNumber. Block numbers may
     * arrive as a Java Integer or as a Kawa IntNum, and any other type, including decimals and
     * text, aborts the whole call with IllegalArgumentException.
     */
    private int GetIntValue(Object obj) {
        if (obj instanceof Integer) {
            return (int) obj;
        } else if (obj instanceof IntNum) {
            return ((IntNum) obj).intValue();
        } else {
            throw new IllegalArgumentException("Invalid value type in the list.");
        }
    }

    /**
     * Collects k-element combinations in the array's original order. For [a, b, c] with k = 2 the
     * result is [a, b], [a, c], [b, c]. k = 0 yields one empty combination, and a k larger than
     * the array yields none.
     */
    private List<List<Object>> generateCombinations(Object[] array, int k) {
        List<List<Object>> combinations = new ArrayList<>();
        generateCombinationsRecursive(array, k, 0, new ArrayList<>(), combinations);
        return combinations;
    }
    private void generateCombinationsRecursive(Object[] array, int k, int startIndex,
                                               List<Object> current, List<List<Object>> combinations) {
        // Base case: all k slots are filled, so a copy is stored. The copy matters because current
        // is reused and trimmed as the recursion unwinds.
        if (k == 0) {
            combinations.add(new ArrayList<>(current));
            return;
        }

        // The bound length - k leaves enough later elements to fill the remaining slots; with 3
        // elements and k = 2, the first pick stops at index 1.
        for (int i = startIndex; i <= array.length - k; i++) {
            current.add(array[i]);
            generateCombinationsRecursive(array, k - 1, i + 1, current, combinations);
            // Backtracks by removing the element just added, so the next iteration tries a
            // different choice at this position.
            current.remove(current.size() - 1);
        }
    }

    /**
     * Builds all orderings with Heap's algorithm, which swaps elements of the given array in
     * place. n elements give n! results, and an empty array gives an empty list rather than one
     * empty permutation.
     */
    private List<List<Object>> generatePermutations(Object[] array) {
        List<List<Object>> permutations = new ArrayList<>();
        generatePermutationsHelper(array, array.length, permutations);
        return permutations;
    }

    private void generatePermutationsHelper(Object[] array, int size, List<List<Object>> result) {
        if (size == 1) {
            // Each permutation is a snapshot of the array; the clone is needed because later swaps
            // keep changing the same array.
            result.add(Arrays.asList(array.clone()));
        } else {
            for (int i = 0; i < size; i++) {
                generatePermutationsHelper(array, size - 1, result);

                // Heap's rule: at an even size the element at i swaps into the last slot, and at
                // an odd size the first element does. Tracing size 2 on [a, b], the output is [a,
                // b] and then [b, a].
                int swapIndex = size % 2 == 0 ? i : 0;
                swap(array, swapIndex, size - 1);
            }
        }
    }

    private void swap(Object[] array, int i, int j) {
        Object temp = array[i];
        array[i] = array[j];
        array[j] = temp;
    }

    @SimpleFunction(description = "Compares two given lists and returns true if they match, false otherwise.")
    public boolean CompareLists(YailList list1, YailList list2) {
        // Lists of different length never match; otherwise elements are compared pairwise with
        // equals, so order matters and [1, 2] does not match [2, 1].
        if (list1.size() != list2.size()) {return false;}

        for (int i = 0; i < list1.size(); i++) {
            Object element1 = list1.getObject(i);
            Object element2 = list2.getObject(i);

            if (!element1.equals(element2)) {return false;}
        }

        return true;
    }

    @SimpleFunction(description = "Filters a given list based on a keyword with case sensitivity control.")
    public YailList FilterListByKeyword(YailList list, String keyword, boolean caseSensitive) {
        List<Object> filteredList = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            Object item = list.getObject(i);
            String itemString = item.toString();

            // Matching is a substring test on each element's toString, so numbers and nested lists
            // are searched by their text; the case-insensitive branch lowercases both sides first.
            boolean matches = caseSensitive ? itemString.contains(keyword) : itemString.toLowerCase().contains(keyword.toLowerCase());

            if (matches) {
                filteredList.add(item);
            }
        }

        return YailList.makeList(filteredList);
    }

    @SimpleFunction(description = "Returns a new list containing the distinct (unique) elements from the given list.")
    public YailList GetDistinctList(YailList list) {
        List<Object> distinctList = new ArrayList<>();

        Object[] elements = list.toArray();
        for (Object element : elements) {
            // Keeps the first occurrence of each value in its original order, so [1, 2, 1, 3, 2]
            // becomes [1, 2, 3]. The linear contains check makes the cost grow with the square of
            // the length.
            if (!distinctList.contains(element)) {
                distinctList.add(element);
            }
        }

        return YailList.makeList(distinctList);
    }

    @SimpleFunction(description = "Finds duplicates in a given list and returns a new list containing only the duplicate items.")
    public YailList GetDuplicateItems(YailList list) {
        List<Object> itemList = new ArrayList<>(list.size());

        for (int i = 0; i < list.size(); i++) {
            itemList.add(list.getObject(i));
        }

        // itemCount holds how many times each value has been seen so far in the scan.
        Map<Object, Integer> itemCount = new HashMap<>();
        List<Object> duplicateItems = new ArrayList<>();

        for (Object item : itemList) {
            int count = itemCount.getOrDefault(item, 0);

            // An item is recorded only at its second occurrence, so each repeated value appears
            // once however often it repeats, in the order its second copy was met: [a, b, a, a, b]
            // gives [a, b].
            if (count == 1) {duplicateItems.add(item);}

            itemCount.put(item, count + 1);
        }

        return YailList.makeList(duplicateItems);
    }

    @SimpleFunction(description = "Get last item from the given list.")
    public Object GetLastItem(YailList list) {
        // An empty list is rejected up front because it has no last element to return.
        if (list.size() == 0) {throw new IllegalArgumentException("List cannot be empty.");}

        return list.getObject(list.size() - 1);
    }

    @SimpleFunction(description = "Get integer list from 1 to N in increasing order.")
    public List<Integer> GetList1toN(int N) {
        List<Integer> list = new ArrayList<>();

        // An N of zero or below skips the loop and returns an empty list.
        for (int i = 1; i <= N; i++) {
            list.add(i);
        }

        return list;
    }

    @SimpleFunction(description = "Returns a list of possible combinations of elements from the given list and combination size.")
    public YailList GetListCombinations(YailList list, int k) {
        // Each combination is wrapped as its own YailList so the block receives a list of lists; 4
        // elements with k = 2 give 6 sublists.
        Object[] array = list.toArray();

        List<List<Object>> combinations = generateCombinations(array, k);
        List<YailList> result = new ArrayList<>();

        for (List<Object> combination : combinations) {
            result.add(YailList.makeList(combination));
        }

        return YailList.makeList(result);
    }

    @SimpleFunction(description = "Returns a new list containing the intersection of two lists (a new list containing the common elements present in both input lists).")
    public YailList GetListIntersection(YailList list1, YailList list2) {
        List<Object> intersection = new ArrayList<>();

        for (int i = 0; i < list1.size(); i++) {
            Object element = list1.getObject(i);

            // Membership in list2 is tested for each element of list1, so order and duplicates
            // follow list1: [1, 1, 2] with [1, 3] gives [1, 1].
            if (list2.contains(element)) {
                intersection.add(element);
            }
        }

        return YailList.makeList(intersection.toArray(new Object[0]));
    }

    @SimpleFunction(description = "Returns the number of occurrences (duplicates) of an item in given list.")
    public int GetListOccurrences(YailList list, Object item) {
        int count = 0;

        for (int i = 0; i < list.size(); i++) {
            if (list.getObject(i).equals(item)) {count++;}
        }

        return count;
    }

    @SimpleFunction(description = "Returns a list of indices at which the given item occurs in the list.")
    public YailList GetListOccurrencesIndex(YailList list, Object item) {
        List<Integer> indices = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            // Positions are reported 1-based to match App Inventor list indexing, so x in [x, y,
            // x] gives [1, 3].
            if (list.getObject(i).equals(item)) {indices.add(i + 1);}
        }

        return YailList.makeList(indices.toArray());
    }

    @SimpleFunction(description = "Returns a list of all permutations of the given list.")
    public YailList GetListPermutations(YailList list) {
        Object[] array = list.toArray();

        List<List<Object>> permutations = generatePermutations(array);
        List<YailList> result = new ArrayList<>();

        for (List<Object> permutation : permutations) {
            result.add(YailList.makeList(permutation));
        }

        return YailList.makeList(result);
    }

    @SimpleFunction(description = "Returns a slice of the given list from the start index (inclusive) to the end index (exclusive).")
    public YailList GetListSlice(YailList list, int startIndex, int endIndex) {
        int listSize = list.size();

        // These indexes are 0-based and both are clamped into 0..size. On a 5-element list, (-2,
        // 10) becomes (0, 5) and returns everything, and a start at or past the end yields an
        // empty list.
        startIndex = Math.max(0, Math.min(startIndex, listSize));
        endIndex = Math.max(0, Math.min(endIndex, listSize));

        List<Object> slicedList = new ArrayList<>();

        for (int i = startIndex; i < endIndex; i++) {
            slicedList.add(list.getObject(i));
        }

        return YailList.makeList(slicedList);
    }

    @SimpleFunction(description = "Returns a new list containing the union of two lists (combines the elements from both input lists, removing any duplicates).")
    public YailList GetListUnion(YailList list1, YailList list2) {
        List<Object> union = new ArrayList<>();

        for (int i = 0; i < list1.size(); i++) {
            Object element = list1.getObject(i);

            // Elements of list1 go in first and then new ones from list2, each only if not yet
            // present, keeping first-seen order: [1, 2, 2] and [2, 3] give [1, 2, 3].
            if (!union.contains(element)) {union.add(element);}
        }

        for (int i = 0; i < list2.size(); i++) {
            Object element = list2.getObject(i);

            if (!union.contains(element)) {union.add(element);}
        }

        return YailList.makeList(union.toArray());
    }

    @SimpleFunction(description = "Get maximum number from the given integer list.")
    public int GetMaximumNumber(YailList list) {
        if (list.size() == 0) {throw new IllegalArgumentException("List cannot be empty.");}

        // The first element seeds the running maximum, so the loop starts at index 1; a
        // non-integer element anywhere throws from GetIntValue.
        int maxNumber = GetIntValue(list.getObject(0));

        for (int i = 1; i < list.size(); i++) {
            int currentValue = GetIntValue(list.getObject(i));

            if (currentValue > maxNumber) {maxNumber = currentValue;}
        }

        return maxNumber;
    }

    @SimpleFunction(description = "Get minimum number from the given integer list.")
    public int GetMinimumNumber(YailList list) {
        if (list.size() == 0) {throw new IllegalArgumentException("List cannot be empty.");}

        // Mirrors GetMaximumNumber with the comparison reversed; the first element seeds the
        // running minimum.
        int minNumber = GetIntValue(list.getObject(0));

        for (int i = 1; i < list.size(); i++) {
            int currentValue = GetIntValue(list.getObject(i));

            if (currentValue < minNumber) {minNumber = currentValue;}
        }

        return minNumber;
    }

    @SimpleFunction(description = "Get integer list from 1 to N in random order.")
    public List<Integer> GetRandomList1toN(int N) {
        List<Integer> list = new ArrayList<>();

        for (int i = 1; i <= N; i++) {
            list.add(i);
        }

        // Collections.shuffle uses its default random source, so the order differs between calls.
        Collections.shuffle(list);

        return list;
    }

    @SimpleFunction(description = "Converts a given list to a JSON string.")
    public String ListToJSON(YailList list) {
        JSONArray jsonArray = new JSONArray();

        for (int i = 0; i < list.size(); i++) {
            // Each element is stored as its toString text, so the JSON array holds only strings
            // and numbers become quoted values.
            jsonArray.put(list.getObject(i).toString());
        }

        return jsonArray.toString();
    }

    @SimpleFunction(description = "Reverses a given list.")
    public List<String> ReverseList(List<String> list) {
        // The input is copied before reversing so the caller's list keeps its order.
        List<String> reversedList = new ArrayList<>(list);

        Collections.reverse(reversedList);

        return reversedList;
    }

    @SimpleFunction(description = "Returns a new list with the elements randomly shuffled.")
    public YailList ShuffleList(YailList list) {
        List<Object> shuffledList = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            shuffledList.add(list.getObject(i));
        }

        // Shuffles the copied ArrayList in place before converting it to an array for makeList.
        Collections.shuffle(shuffledList);

        return YailList.makeList(shuffledList.toArray(new Object[0]));
    }

    @SimpleFunction(description = "Sorts a given list of integers with negative values first in ascending order.")
    public List<Integer> SortIntegers(YailList list) {
        List<Integer> integers = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            Object element = list.getObject(i);

            // Non-numeric elements are dropped, and each number is reduced with intValue before
            // sorting.
            if (element instanceof Number) {
                integers.add(((Number) element).intValue());
            }
        }

        Collections.sort(integers, new Comparator<Integer>() {
            @Override
            public int compare(Integer a, Integer b) {
                // signum gives -1, 0 or 1, so the difference orders negatives, then zero, then
                // positives: [3, -1, 0, -5] sorts to [-5, -1, 0, 3].
                int signCompare = Integer.signum(a) - Integer.signum(b);

                // If the signs are different, prioritize the negative number first
                if (signCompare != 0) {
                    return signCompare;
                } else {
                    // If both have the same sign, sort them in ascending order
                    return a - b;
                }
            }
        });

        return integers;
    }

    @SimpleFunction(description = "Sorts a given list alphabetically.")
    public List<Object> SortListAtoZ(List<Object> list) {
        List<Object> sortedList = new ArrayList<>(list);

        Collections.sort(sortedList, new Comparator<Object>() {
            @Override
            public int compare(Object a, Object b) {
                // Two Integers go through compareIntegers; any other pair, including an Integer
                // against text, compares their toString text.
                if (a instanceof Integer && b instanceof Integer) {
                    return compareIntegers((Integer) a, (Integer) b);
                } else {
                    return a.toString().compareTo(b.toString());
                }
            }

            private int compareIntegers(Integer a, Integer b) {
                String strA = String.valueOf(a);
                String strB = String.valueOf(b);

                // Shorter decimal text sorts first and equal lengths compare numerically, so 9,
                // 100, 10 sort to 9, 10, 100, where plain string order would give 10, 100, 9.
                if (strA.length() == strB.length()) {
                    return a - b;
                } else {
                    return strA.length() - strB.length();
                }
            }
        });

        return sortedList;
    }
}
