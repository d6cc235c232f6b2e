/*
 * Read-only repair record with an int id and status, a title and a creation time, none assigned
 * within the class.
 */
package com.jalmetec.smartfamily.bean;

public class RecordRepairsListItemBean {
    private int id;
    private String title;
    private String createTime;
    private int status;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getStatus() {
        return status;
    }


    @Override
    public String toString() {
        // createTime is not printed; id 7, title "Leak" and status 1 give
        // RecordRepairsListItemBean{id=7, title=Leak, status=1}.
        return "RecordRepairsListItemBean{id=" + id + ", title=" + title + ", status=" + status + "}";
    }
}
