// Stand-in for Hyphenate IM's page of results (com.hyphenate.chat.EMCursorResult): the items and the
// cursor of the next page ("" when there is none).
package com.hyphenate.chat;

import java.util.List;

public class EMCursorResult<T> {
    private final List<T> data;
    private final String cursor;

    EMCursorResult(List<T> data, String cursor) {
        this.data = data;
        this.cursor = cursor;
    }

    public List<T> getData() {
        return data;
    }

    public String getCursor() {
        return cursor;
    }
}
