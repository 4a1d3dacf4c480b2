/*
 * Shows a searchable list of entries, each with a name and a code, and returns the tapped entry's
 * name and code as the host activity's result. handleResult turns a loaded result into either a
 * letter-sectioned list, cached with its letter-bar data, or a flat search list. handleError
 * clears the list. Clearing the search text restores the cached list; other text goes to
 * filterByText.
 */
package com.meituan.android.train.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.meituan.android.train.adapter.TrainStudentInfoListAdapter;
import com.meituan.android.train.request.bean.passenger.TrainStudentInfoListResult;
import com.meituan.android.train.request.bean.passenger.TrainStudentInfoListResult.InfoBean;
import com.meituan.android.trafficayers.common.ExceptionReporter;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class TrainStudentInfoBaseListFragment extends TrainBaseListFragment {
    /**
     * Redirect hook for this class's methods; each method forwards the call and skips its own body
     * when a redirect is active for it.
     */
    public static ChangeQuickRedirect patchRedirect3;
    /**
     * Last sectioned list (header strings and InfoBean rows) from a non-search result; null until
     * one arrives, then reused when the search text is cleared.
     */
    protected List<Object> infoList;

    public TrainStudentInfoBaseListFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect3, false, "eaf64428f856e2ace366afc717cd635c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect3, false, "eaf64428f856e2ace366afc717cd635c", new Class[0], Void.TYPE);
        }
    }

    /**
     * Nothing is loaded here; a subclass starts the request and passes the outcome to handleResult
     * or handleError.
     */
    @Override
    public void loadData() {
    }

    @Override
    public final void onListItemClick(ListView l, View v, int position, long id) {
        if (PatchProxy.isSupport(new Object[]{l, v, new Integer(position), new Long(id)}, this, patchRedirect3, false, "e45b8baccb4dd29bde91fff0eb3f47ce", 4611686018427387904L, new Class[]{ListView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{l, v, new Integer(position), new Long(id)}, this, patchRedirect3, false, "e45b8baccb4dd29bde91fff0eb3f47ce", new Class[]{ListView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        // The adapter's list may hold letter header strings, so only InfoBean rows react to a tap.
        Object obj = this.adapter.getItem(position);
        if (obj instanceof InfoBean) {
            InfoBean infoBean = (InfoBean) obj;
            onStudentInfoListItemClick(infoBean.getName(), infoBean.getTelecode());
        }
    }

    private void onStudentInfoListItemClick(String name, String telecode) {
        if (PatchProxy.isSupport(new Object[]{name, telecode}, this, patchRedirect3, false, "0048ba2fad8bdb0c0b0c92521746d0ec", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{name, telecode}, this, patchRedirect3, false, "0048ba2fad8bdb0c0b0c92521746d0ec", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // The entry goes back to the starting activity as RESULT_OK and the activity then closes,
        // so this needs the fragment to be attached.
        Intent intent = new Intent();
        intent.putExtra("info_name", name);
        intent.putExtra("info_code", telecode);
        // The caller reads the two extras set above.
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public final void onSearchTextChanged(Editable s) {
        if (PatchProxy.isSupport(new Object[]{s}, this, patchRedirect3, false, "a48610297d8a18ac7f4946e8f5b33a95", 4611686018427387904L, new Class[]{Editable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{s}, this, patchRedirect3, false, "a48610297d8a18ac7f4946e8f5b33a95", new Class[]{Editable.class}, Void.TYPE);
            return;
        }
        super.onSearchTextChanged(s);
        // If nothing was cached yet, empty text leaves the current adapter as it is.
        if (TextUtils.isEmpty(s.toString())) {
            if (!CollectionUtils2.isEmpty(this.infoList)) {
                setAdapter(new TrainStudentInfoListAdapter(getActivity(), this.infoList));
            }
        } else {
            filterByText(s.toString());
        }
    }

    /**
     * Empty here, so typed text changes nothing unless a subclass overrides this.
     */
    public void filterByText(String text) {
    }

    // Sorts by pinyin initial and inserts a letter header before each new initial group.
    public final List<Object> buildSectionedList(List<InfoBean> infoList) {
        if (PatchProxy.isSupport(new Object[]{infoList}, this, patchRedirect3, false, "7e6a574041786b43dda723346aab86b6", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{infoList}, this, patchRedirect3, false, "7e6a574041786b43dda723346aab86b6", new Class[]{List.class}, List.class);
        }
        // Grouping relies on this sort putting equal initials next to each other; otherwise a
        // letter would get more than one header.
        TrainStudentInfoListResult.sortInfoListByLetter(infoList);
        List<Object> sectionedList = new ArrayList();
        List<String> sectionLetterList = new ArrayList();
        List<Integer> positionList = new ArrayList();
        int listSize = infoList.size();
        // i is the index the next item gets in sectionedList, so it always equals that list's
        // size; currentLetter starts as a space, which never opens a section.
        int i = 0;
        char currentLetter = ' ';
        for (int i2 = 0; i2 < listSize; i2++) {
            char charAt;
            InfoBean bean = infoList.get(i2);
            String text = bean.getSimplePin();
            // An entry with no pinyin gets no header and joins the current group; if it comes
            // first, it sits above every header.
            if (!TextUtils.isEmpty(text)) {
                charAt = text.toUpperCase().charAt(0);
                // A leading space or the same initial as the previous entry continues the current
                // group.
                if (charAt == ' ' || charAt == currentLetter) {
                    charAt = currentLetter;
                } else {
                    charAt = text.toUpperCase().charAt(0);
                    // Example: pins li, liu, wang give L(0), li(1), liu(2), W(3), wang(4), so
                    // sectionLetters is [L, W] and sectionPositions is [0, 3]; i - 1 below is the
                    // header's own index.
                    sectionedList.add(String.valueOf(charAt));
                    i++;
                    sectionLetterList.add(String.valueOf(charAt));
                    positionList.add(Integer.valueOf(i - 1));
                }
            } else {
                charAt = currentLetter;
            }
            sectionedList.add(bean);
            i++;
            currentLetter = charAt;
        }
        // Both fields are replaced on each call and feed the letter bar; a search result leaves
        // them unchanged.
        this.sectionLetters = sectionLetterList.toArray(new String[sectionLetterList.size()]);
        this.sectionPositions = positionList;
        return sectionedList;
    }

    public final void handleResult(TrainStudentInfoListResult result, boolean isSearch) {
        if (PatchProxy.isSupport(new Object[]{result, new Byte(isSearch ? (byte) 1 : (byte) 0)}, this, patchRedirect3, false, "2d77f185f8a35a0644f22b9d2f849624", 4611686018427387904L, new Class[]{TrainStudentInfoListResult.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{result, new Byte(isSearch ? (byte) 1 : (byte) 0)}, this, patchRedirect3, false, "2d77f185f8a35a0644f22b9d2f849624", new Class[]{TrainStudentInfoListResult.class, Boolean.TYPE}, Void.TYPE);
        } else if (result == null) {
            setAdapter(null);
            showStateView(false);
        } else if (result.getStatus() != 0 || result.getData() == null) {
            // Only a failed search also shows the no-match view.
            if (isSearch) {
                setNoCityVisible(true);
            }
            setAdapter(null);
            showStateView(false);
        } else {
            List<InfoBean> cityList = result.getData();
            // An empty list shows the state view with true, as handleError does, and leaves the
            // letter bar as it was.
            if (CollectionUtils2.isEmpty(cityList)) {
                setAdapter(null);
                showStateView(true);
                return;
            }
            List<Object> list;
            // Search results are a flat list and are not cached, so clearing the search text
            // returns to the last full list.
            if (isSearch) {
                list = TrainStudentInfoListResult.createSuggestBeanList(cityList);
            } else {
                list = buildSectionedList(cityList);
                this.infoList = list;
            }
            setAdapter(new TrainStudentInfoListAdapter(getActivity(), list));
            boolean showSectionLetterBar = !isSearch;
            // The letter bar toggle is its own redirectable step, checked against the inherited
            // redirect field.
            if (PatchProxy.isSupport(new Object[]{new Byte(showSectionLetterBar ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "4eccde03d6c7a81270f37c65b9bc5145", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Byte(showSectionLetterBar ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "4eccde03d6c7a81270f37c65b9bc5145", new Class[]{Boolean.TYPE}, Void.TYPE);
                return;
            }
            // Search results are flat, so the letter bar and
            // its overlay are hidden.
            this.lettersBar.setVisibility(showSectionLetterBar ? View.VISIBLE : View.GONE);
            if (!showSectionLetterBar) {
                this.overlayText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Clears the list and shows the state view before handing the error to the reporter.
     */
    public final void handleError(Throwable error) {
        if (PatchProxy.isSupport(new Object[]{error}, this, patchRedirect3, false, "1270ece5f3ea3d1df1e944a2552a5ff4", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, patchRedirect3, false, "1270ece5f3ea3d1df1e944a2552a5ff4", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        setAdapter(null);
        showStateView(true);
        ExceptionReporter.report(error);
    }
}
