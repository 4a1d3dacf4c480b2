/*
 * Filters and sorts lists of one target class by reading properties through reflection, where a
 * name such as "price" becomes a call to getPrice(). Builder gathers named filters, named
 * comparators in insertion order and sort key names, and build hands those same objects to the
 * sorter. filterList prunes the second list to items whose identity key appears in the first, then
 * returns the first list's items that pass every filter; sortList reorders a list in place once
 * per comparator, and sortPreferred then moves preferred items forward. buildKey and getFieldValue
 * reuse the two StringBuilder fields as scratch space.
 */
package com.meituan.android.train.utils.superfilter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FilterSorter<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Property name to comparator; sortList applies them in iteration order, which with the
     * Builder's LinkedHashMap is insertion order.
     */
    private Map<String, Comparator> comparators;
    /**
     * Property name to filter; an item is kept only when every filter matches its property value.
     */
    private Map<String, BaseFilter> filters;
    private StringBuilder keyBuilder;
    private StringBuilder methodNameBuilder;
    /**
     * Property names whose values, joined by buildKey, identify an item when two lists are
     * compared; an empty list gives every item the same empty key.
     */
    private List<String> sortKeys;
    /**
     * Class whose own declared getters are looked up; getDeclaredMethod does not find inherited
     * getters.
     */
    private Class targetClass;

    /**
     * Stores the given objects by reference, so a sorter from Builder.build shares the Builder's
     * maps; on a PatchProxy redirect the fields stay unset.
     */
    public FilterSorter(Map<String, Comparator> map, Map<String, BaseFilter> map2, Class cls, List<String> list) {
        if (PatchProxy.isSupport(new Object[]{map, map2, cls, list}, this, changeQuickRedirect, false, "6d84973076feed38bcfa801fc9e1fbac", 6917529027641081856L, new Class[]{Map.class, Map.class, Class.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{map, map2, cls, list}, this, changeQuickRedirect, false, "6d84973076feed38bcfa801fc9e1fbac", new Class[]{Map.class, Map.class, Class.class, List.class}, Void.TYPE);
            return;
        }
        this.comparators = map;
        this.filters = map2;
        this.targetClass = cls;
        this.sortKeys = list;
        this.methodNameBuilder = new StringBuilder();
        this.keyBuilder = new StringBuilder();
    }

    /**
     * An unknown property name is ignored; null or empty rules make ExactMatchFilter, PrefixFilter
     * and RangeFilter pass every value.
     */
    public final void setFilterRules(String str, String[] strArr) {
        if (PatchProxy.isSupport(new Object[]{str, strArr}, this, changeQuickRedirect, false, "244b0f897f667eaea4b161837280dcac", 4611686018427387904L, new Class[]{String.class, String[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, strArr}, this, changeQuickRedirect, false, "244b0f897f667eaea4b161837280dcac", new Class[]{String.class, String[].class}, Void.TYPE);
            return;
        }
        BaseFilter baseFilter = this.filters.get(str);
        if (baseFilter != null) {
            baseFilter.setRules(strArr);
        }
    }

    /**
     * A null comparator is ignored. A new name goes last in the LinkedHashMap and is applied last
     * by sortList; reusing a name replaces the comparator but keeps its old position.
     */
    public final void addComparator(String str, Comparator comparator) {
        if (PatchProxy.isSupport(new Object[]{str, comparator}, this, changeQuickRedirect, false, "7aeb6b6dbfb11677ecff6de6cbc5c75c", 4611686018427387904L, new Class[]{String.class, Comparator.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, comparator}, this, changeQuickRedirect, false, "7aeb6b6dbfb11677ecff6de6cbc5c75c", new Class[]{String.class, Comparator.class}, Void.TYPE);
        } else if (comparator != null) {
            this.comparators.put(str, comparator);
        }
    }

    // Removes from list2 every item whose key has no counterpart in list.
    private void removeUnmatched(List<T> list, List<T> list2) {
        if (PatchProxy.isSupport(new Object[]{list, list2}, this, changeQuickRedirect, false, "a6b0bc8f1cc858244a53c8dce7cb4d12", 4611686018427387904L, new Class[]{List.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list, list2}, this, changeQuickRedirect, false, "a6b0bc8f1cc858244a53c8dce7cb4d12", new Class[]{List.class, List.class}, Void.TYPE);
            return;
        }
        Map<String, T> indexByKey = indexByKey(list);
        ArrayList arrayList = new ArrayList();
        for (T t : list2) {
            if (indexByKey.get(buildKey(t, this.targetClass)) == null) {
                arrayList.add(t);
            }
        }
        // Items are collected first and removed afterwards, since removing from list2 inside the
        // for-each loop could throw ConcurrentModificationException; remove(Object) takes out the
        // first equal element each time.
        for (Object item : arrayList) {
            list2.remove(item);
        }
    }

    /**
     * Returns an empty list for a null first list; otherwise prunes list2 in place when it is
     * non-null and returns a new filtered list, leaving list unchanged.
     */
    public final List<T> filterList(List<T> list, List<T> list2) {
        if (PatchProxy.isSupport(new Object[]{list, list2}, this, changeQuickRedirect, false, "5bcb4dd3fb7c94c1c446498c9128e804", 4611686018427387904L, new Class[]{List.class, List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{list, list2}, this, changeQuickRedirect, false, "5bcb4dd3fb7c94c1c446498c9128e804", new Class[]{List.class, List.class}, List.class);
        }
        if (list == null) {
            return new ArrayList();
        }
        if (list2 != null) {
            removeUnmatched(list, list2);
        }
        return applyFilters(list);
    }

    private List<T> applyFilters(List<T> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "4e4253cb0651a615897aa06ca9c99234", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "4e4253cb0651a615897aa06ca9c99234", new Class[]{List.class}, List.class);
        }
        ArrayList arrayList = new ArrayList();
        for (T t : list) {
            boolean z = true;
            for (Map.Entry<String, BaseFilter> entry : this.filters.entrySet()) {
                // The cast requires filtered properties to have String getters; a getter returning
                // another Comparable type throws ClassCastException here, uncaught.
                String str = (String) getFieldValue(t, this.targetClass, entry.getKey());
                if (str == null) {
                    // Null, including a failed getter lookup, becomes the empty string, so matches
                    // always gets a non-null value and PrefixFilter and RangeFilter can call
                    // methods on it.
                    str = "";
                }
                // The &= does not stop early: every filter runs for every item, and one false
                // keeps z false.
                z &= entry.getValue().matches(str);
            }
            if (this.filters.isEmpty() | z) {
                arrayList.add(t);
            }
        }
        return arrayList;
    }

    /**
     * The list must be non-null. Each comparator triggers a full stable sort, so the last
     * comparator sets the main order and earlier ones only break its ties: with comparators price
     * then time, items end up ordered by time, equal times by price.
     */
    public final List<T> sortList(List<T> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "84630041ca5c1ba21730752456aab369", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "84630041ca5c1ba21730752456aab369", new Class[]{List.class}, List.class);
        }
        ArrayList arrayList = new ArrayList(list.size());
        for (Map.Entry<String, Comparator> entry : this.comparators.entrySet()) {
            // The buffer is reused for each comparator and refilled from the list as the previous
            // pass left it.
            arrayList.clear();
            for (T t : list) {
                // Comparators receive SortItem pairs, not raw values; Comparators.ascending()
                // calls the pair's compareTo, which compares the keys, so a custom comparator must
                // also expect SortItem arguments.
                arrayList.add(new SortItem(getFieldValue(t, this.targetClass, entry.getKey()), t));
            }
            Collections.sort(arrayList, entry.getValue());
            int i = 0;
            for (SortItem sortItem : (List<SortItem>) arrayList) {
                // Writes the sorted items back into the caller's list, which is also the returned
                // list; with no comparators the list comes back untouched.
                list.set(i, (T) sortItem.value);
                i++;
            }
        }
        return list;
    }

    // Sorts the list, then moves items whose key also appears in list2 to the front.
    public final List<T> sortPreferred(List<T> list, List<T> list2) {
        if (PatchProxy.isSupport(new Object[]{list, list2}, this, changeQuickRedirect, false, "b76a14399e7fab4729628becace37e7f", 4611686018427387904L, new Class[]{List.class, List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{list, list2}, this, changeQuickRedirect, false, "b76a14399e7fab4729628becace37e7f", new Class[]{List.class, List.class}, List.class);
        }
        if (list == null) {
            return new ArrayList();
        }
        // A null preference list means nothing is preferred, so the result is just sortList's
        // order.
        if (list2 == null) {
            list2 = new ArrayList<>();
        }
        List<T> sortList = sortList(list);
        Map<String, T> indexByKey = indexByKey(list2);
        ArrayList arrayList = new ArrayList();
        for (T t : sortList) {
            // The key is true for items whose identity key appears in list2. Example: sorted [A,
            // B, C] with only C preferred gives keys [false, false, true].
            arrayList.add(new SortItem(Boolean.valueOf(indexByKey.get(buildKey(t, this.targetClass)) != null), t));
        }
        // descending() negates SortItem.compareTo, and Boolean.TRUE compares above FALSE, so true
        // keys come first; the stable sort keeps sortList's order within each group, giving [C, A,
        // B].
        Collections.sort(arrayList, Comparators.descending());
        for (int i = 0; i < sortList.size(); i++) {
            sortList.set(i, (T) ((SortItem) arrayList.get(i)).value);
        }
        return sortList;
    }

    // Joins the values of all sort keys with "-" into one identity key.
    private String buildKey(Object obj, Class cls) {
        if (PatchProxy.isSupport(new Object[]{obj, cls}, this, changeQuickRedirect, false, "ebdb2d5a04f8c58a1dab7e36457055f0", 4611686018427387904L, new Class[]{Object.class, Class.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{obj, cls}, this, changeQuickRedirect, false, "ebdb2d5a04f8c58a1dab7e36457055f0", new Class[]{Object.class, Class.class}, String.class);
        }
        this.keyBuilder.setLength(0);
        for (String str : this.sortKeys) {
            // A null property value is appended as "null"; values "G1" and 8 give "G1-8-" before
            // the trim below.
            this.keyBuilder.append(getFieldValue(obj, cls, str)).append("-");
        }
        // Drops the trailing separator; with no sort keys nothing was appended and the key stays
        // empty.
        if (this.keyBuilder.length() > 0) {
            this.keyBuilder.setLength(this.keyBuilder.length() - 1);
        }
        return this.keyBuilder.toString();
    }

    // Calls the getter named after the field, e.g. "price" -> getPrice().
    private Comparable getFieldValue(Object obj, Class cls, String str) {
        if (PatchProxy.isSupport(new Object[]{obj, cls, str}, this, changeQuickRedirect, false, "d42eab7df3915769642ded1b4585a43a", 4611686018427387904L, new Class[]{Object.class, Class.class, String.class}, Comparable.class)) {
            return (Comparable) PatchProxy.accessDispatch(new Object[]{obj, cls, str}, this, changeQuickRedirect, false, "d42eab7df3915769642ded1b4585a43a", new Class[]{Object.class, Class.class, String.class}, Comparable.class);
        }
        this.methodNameBuilder.setLength(0);
        Comparable comparable = null;
        // An empty property name skips reflection and yields null.
        if (str.length() > 0) {
            this.methodNameBuilder.append("get").append(Character.toUpperCase(str.charAt(0))).append(str.substring(1));
            try {
                Method declaredMethod = cls.getDeclaredMethod(this.methodNameBuilder.toString(), new Class[0]);
                if (declaredMethod != null) {
                    // A primitive return such as int is boxed to Integer, which is Comparable; a
                    // non-Comparable result fails this cast and is caught below.
                    comparable = (Comparable) declaredMethod.invoke(obj, new Object[0]);
                }
            } catch (NoSuchMethodException e) {
                // Every failure is printed and yields null. Filters then see an empty string, and
                // SortItem.compareTo orders the value after every non-null value.
                e.printStackTrace();
            } catch (InvocationTargetException e2) {
                e2.printStackTrace();
            } catch (IllegalAccessException e3) {
                e3.printStackTrace();
            } catch (ClassCastException e4) {
                e4.printStackTrace();
            }
        }
        return comparable;
    }

    /**
     * With duplicate keys the later item replaces the earlier one, which suits callers that only
     * test whether a key is present.
     */
    private Map<String, T> indexByKey(List<T> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "bcfd9d1ce733b669951e7a48034e615d", 4611686018427387904L, new Class[]{List.class}, Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "bcfd9d1ce733b669951e7a48034e615d", new Class[]{List.class}, Map.class);
        }
        HashMap hashMap = new HashMap();
        for (T t : list) {
            hashMap.put(buildKey(t, this.targetClass), t);
        }
        return hashMap;
    }

    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Public with no adding method here, so callers put comparators and sortKeys entries
         * straight into these fields before build.
         */
        public Map<String, Comparator> comparators;
        private Map<String, BaseFilter> filters;
        private Class targetClass;
        public List<String> sortKeys;

        public Builder(Class cls) {
            if (PatchProxy.isSupport(new Object[]{cls}, this, changeQuickRedirect, false, "efaf6956aa3b9885209b1b48f2f2bd41", 6917529027641081856L, new Class[]{Class.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{cls}, this, changeQuickRedirect, false, "efaf6956aa3b9885209b1b48f2f2bd41", new Class[]{Class.class}, Void.TYPE);
                return;
            }
            // LinkedHashMap keeps insertion order, which decides the order in which sortList
            // applies comparators.
            this.comparators = new LinkedHashMap();
            this.filters = new HashMap();
            this.targetClass = cls;
            this.sortKeys = new ArrayList();
        }

        /**
         * Registers a filter under a property name, replacing any filter already there; returns
         * this for chaining.
         */
        public final Builder addFilter(String str, BaseFilter baseFilter) {
            if (PatchProxy.isSupport(new Object[]{str, baseFilter}, this, changeQuickRedirect, false, "a23f4c883cfe7aaca00565bf5befd9ba", 4611686018427387904L, new Class[]{String.class, BaseFilter.class}, Builder.class)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{str, baseFilter}, this, changeQuickRedirect, false, "a23f4c883cfe7aaca00565bf5befd9ba", new Class[]{String.class, BaseFilter.class}, Builder.class);
            }
            this.filters.put(str, baseFilter);
            return this;
        }

        /**
         * The item type is inferred at the call site; sorters built from one Builder share its map
         * and list objects, so addComparator on one changes the others.
         */
        public final <T> FilterSorter<T> build() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d5e633d26b7d19c067f016b9e4097e71", 4611686018427387904L, new Class[0], FilterSorter.class)) {
                return (FilterSorter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d5e633d26b7d19c067f016b9e4097e71", new Class[0], FilterSorter.class);
            }
            return new FilterSorter<>(this.comparators, this.filters, this.targetClass, this.sortKeys);
        }
    }

    /**
     * Pairs a sort key with its item. compareTo compares only the keys, and a null key orders
     * after any non-null key.
     */
    private class SortItem<K, V> implements Comparable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public K key;
        public V value;

        @Override
        public int compareTo(Object o) {
            SortItem sortItem = (SortItem) o;
            if (PatchProxy.isSupport(new Object[]{sortItem}, this, changeQuickRedirect, false, "72528fea7c495bbd083875bf01c3fb76", 4611686018427387904L, new Class[]{SortItem.class}, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[]{sortItem}, this, changeQuickRedirect, false, "72528fea7c495bbd083875bf01c3fb76", new Class[]{SortItem.class}, Integer.TYPE)).intValue();
            }
            if (this.key == null || sortItem.key == null) {
                // Two null keys are equal, and a null key orders after a non-null key.
                return this.key == null ? (sortItem.key == null ? 0 : 1) : -1;
            }
            // A key that is not Comparable compares equal, so a stable sort keeps such items in
            // their current order.
            if (this.key instanceof Comparable) {
                return ((Comparable) this.key).compareTo(sortItem.key);
            }
            return 0;
        }

        public SortItem(K k, V v) {
            if (PatchProxy.isSupport(new Object[]{FilterSorter.this, k, v}, this, changeQuickRedirect, false, "d468109b4806276787693e112db285da", 6917529027641081856L, new Class[]{FilterSorter.class, Object.class, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{FilterSorter.this, k, v}, this, changeQuickRedirect, false, "d468109b4806276787693e112db285da", new Class[]{FilterSorter.class, Object.class, Object.class}, Void.TYPE);
            } else {
                this.key = k;
                this.value = v;
            }
        }
    }
}
