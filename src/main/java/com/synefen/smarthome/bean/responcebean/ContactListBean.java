/*
 * Models a contact-list response and turns it into one flat list of rows. ContactListBean wraps a
 * single DataBean, which holds paging numbers, several lists of ListBean rows, a count and one
 * employeeVo record, all plain mutable fields behind setters and getters. Every type defines value
 * equality and a hash over all of its own fields, with the same null rules and the same mixing
 * constants. The static buildData method reads a DataBean's department and employee lists and
 * copies them into new ListBean rows: departments first with type 0, then employees with type 1.
 * ListBean is also Parcelable, but only four of its fields travel through a Parcel.
 */
package com.synefen.smarthome.bean.responcebean;

import android.os.Parcel;
import android.os.Parcelable;

import com.synefen.smarthome.bean.BaseResponsceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录列表bean
 */
public class ContactListBean extends BaseResponsceBean {

    /**
     * Payload of the response and the only field that equals, hashCode and toString look at. It
     * may be null, and all three handle that case. buildData does not read this field; it takes a
     * DataBean argument instead.
     */
    private DataBean data;

    /**
     * Returns true only for ContactListBean or a subclass. equals calls this on the other object,
     * so a subclass that narrows canEqual can refuse a match from either side, and equality stays
     * symmetric.
     */
    @Override
    protected boolean canEqual(Object other) {
        return other instanceof ContactListBean;
    }

    /**
     * Two instances are equal when their data values are equal, or when both are null. Fields held
     * in BaseResponsceBean are not part of this comparison.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ContactListBean)) return false;
        final ContactListBean other = (ContactListBean) o;
        // The check runs on the other object, not on this one. With a subclass argument, its own
        // canEqual decides whether it accepts a plain ContactListBean.
        if (!other.canEqual((Object) this)) return false;
        final Object this$data = this.getData();
        final Object other$data = other.getData();
        // This is a null-safe comparison. Both null counts as a match, exactly one null is a
        // mismatch, and otherwise DataBean.equals decides.
        if (this$data == null ? other$data != null : !this$data.equals(other$data)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The hash starts at 1, is multiplied by 59, and then the field's hash is added, with 43
        // standing in for null. For example, null data gives 1*59+43 = 102. Only data feeds the
        // hash, matching equals, so equal beans always hash alike.
        final int PRIME = 59;
        int result = 1;
        final Object $data = this.getData();
        result = result * PRIME + ($data == null ? 43 : $data.hashCode());
        return result;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Prints data through DataBean.toString, which expands every nested list and record. The
        // output grows with the number of rows.
        return "ContactListBean(data=" + this.getData() + ")";
    }

    public DataBean getData() {
        return this.data;
    }

    /**
     * Holds the paging numbers and row lists of one response. There is no validation, and unset
     * fields keep the Java defaults: 0, false or null. Setters store what they are given as-is, so
     * any consistency between the numbers and the lists depends on whoever fills them.
     */
    public static class DataBean {
        private int pageNum;
        private int pageSize;
        private int size;
        private int startRow;
        private int endRow;
        private int total;
        private int pages;
        private int prePage;
        private int nextPage;
        private boolean isFirstPage;
        private boolean isLastPage;
        private boolean hasPreviousPage;
        private boolean hasNextPage;
        private int navigatePages;
        private int navigateFirstPage;
        private int navigateLastPage;
        private int firstPage;
        private int lastPage;
        /**
         * The list fields may be null. buildData reads only departmentlist and employeelist, and
         * it treats a null list as empty.
         */
        private List<ListBean> list;
        private List<Integer> navigatepageNums;
        /**
         * Department rows are read for departmentId and departmentName when buildData flattens the
         * data.
         */
        private List<ListBean> departmentlist;
        /**
         * Employee rows are read for employeeId, employeeZhName, imagePath and departmentNameStr
         * when buildData flattens the data.
         */
        private List<ListBean> employeelist;
        /**
         * The field and the nested type share the name employeeVo. Java keeps type names and field
         * names apart, so the declaration compiles and refers to the nested class.
         */
        private employeeVo employeeVo;
        private int count;

        /**
         * Same symmetric-equality hook as the outer class: it accepts DataBean or a subclass.
         */
        protected boolean canEqual(Object other) {
            return other instanceof DataBean;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof DataBean)) return false;
            final DataBean other = (DataBean) o;
            // Asks the other object whether it accepts this one, so subclass rules are honoured.
            if (!other.canEqual(this)) return false;
            // The primitive fields are compared first with != and return at the first difference.
            // Reordering these checks changes only where the method stops, not the result.
            if (this.getPageNum() != other.getPageNum()) return false;
            if (this.getPageSize() != other.getPageSize()) return false;
            if (this.getSize() != other.getSize()) return false;
            if (this.getStartRow() != other.getStartRow()) return false;
            if (this.getEndRow() != other.getEndRow()) return false;
            if (this.getTotal() != other.getTotal()) return false;
            if (this.getPages() != other.getPages()) return false;
            if (this.getPrePage() != other.getPrePage()) return false;
            if (this.getNextPage() != other.getNextPage()) return false;
            // The booleans compared here are the isFirstPage and isLastPage flags. The int
            // firstPage and lastPage fields are compared further down.
            if (this.isFirstPage() != other.isFirstPage()) return false;
            if (this.isLastPage() != other.isLastPage()) return false;
            if (this.isHasPreviousPage() != other.isHasPreviousPage()) return false;
            if (this.isHasNextPage() != other.isHasNextPage()) return false;
            if (this.getNavigatePages() != other.getNavigatePages()) return false;
            if (this.getNavigateFirstPage() != other.getNavigateFirstPage()) return false;
            if (this.getNavigateLastPage() != other.getNavigateLastPage()) return false;
            if (this.getFirstPage() != other.getFirstPage()) return false;
            if (this.getLastPage() != other.getLastPage()) return false;
            if (this.getCount() != other.getCount()) return false;
            final Object this$list = this.getList();
            final Object other$list = other.getList();
            // List.equals compares the lists element by element in order, using ListBean.equals.
            // The same rows in a different order make two DataBeans unequal.
            if (this$list == null ? other$list != null : !this$list.equals(other$list)) return false;
            final Object this$navigatepageNums = this.getNavigatepageNums();
            final Object other$navigatepageNums = other.getNavigatepageNums();
            if (this$navigatepageNums == null ? other$navigatepageNums != null : !this$navigatepageNums.equals(other$navigatepageNums))
                return false;
            final Object this$departmentlist = this.getDepartmentlist();
            final Object other$departmentlist = other.getDepartmentlist();
            if (this$departmentlist == null ? other$departmentlist != null : !this$departmentlist.equals(other$departmentlist))
                return false;
            final Object this$employeelist = this.getEmployeelist();
            final Object other$employeelist = other.getEmployeelist();
            if (this$employeelist == null ? other$employeelist != null : !this$employeelist.equals(other$employeelist))
                return false;
            final Object this$employeeVo = this.getEmployeeVo();
            final Object other$employeeVo = other.getEmployeeVo();
            // Delegates to employeeVo.equals, which compares all fourteen of its fields.
            if (this$employeeVo == null ? other$employeeVo != null : !this$employeeVo.equals(other$employeeVo))
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Uses the same field set as equals, so equal objects give equal hashes. The int
            // arithmetic wraps silently on overflow, which is harmless for a hash. Because list
            // hashes depend on each ListBean's fields, changing a row's checked flag changes the
            // hash of the DataBean that holds it.
            final int PRIME = 59;
            int result = 1;
            // Worked start: with pageNum 1, result becomes 1*59+1 = 60. The next step with
            // pageSize 0 gives 60*59+0 = 3540.
            result = result * PRIME + this.getPageNum();
            result = result * PRIME + this.getPageSize();
            result = result * PRIME + this.getSize();
            result = result * PRIME + this.getStartRow();
            result = result * PRIME + this.getEndRow();
            result = result * PRIME + this.getTotal();
            result = result * PRIME + this.getPages();
            result = result * PRIME + this.getPrePage();
            result = result * PRIME + this.getNextPage();
            // Each boolean contributes 79 when true and 97 when false, so flipping a flag always
            // changes the running value.
            result = result * PRIME + (this.isFirstPage() ? 79 : 97);
            result = result * PRIME + (this.isLastPage() ? 79 : 97);
            result = result * PRIME + (this.isHasPreviousPage() ? 79 : 97);
            result = result * PRIME + (this.isHasNextPage() ? 79 : 97);
            result = result * PRIME + this.getNavigatePages();
            result = result * PRIME + this.getNavigateFirstPage();
            result = result * PRIME + this.getNavigateLastPage();
            result = result * PRIME + this.getFirstPage();
            result = result * PRIME + this.getLastPage();
            result = result * PRIME + this.getCount();
            final Object $list = this.getList();
            // A null list contributes 43. An empty list contributes List.hashCode of an empty
            // list, which is 1, so null and empty hash differently, just as they compare unequal
            // in equals.
            result = result * PRIME + ($list == null ? 43 : $list.hashCode());
            final Object $navigatepageNums = this.getNavigatepageNums();
            result = result * PRIME + ($navigatepageNums == null ? 43 : $navigatepageNums.hashCode());
            final Object $departmentlist = this.getDepartmentlist();
            result = result * PRIME + ($departmentlist == null ? 43 : $departmentlist.hashCode());
            final Object $employeelist = this.getEmployeelist();
            result = result * PRIME + ($employeelist == null ? 43 : $employeelist.hashCode());
            final Object $employeeVo = this.getEmployeeVo();
            result = result * PRIME + ($employeeVo == null ? 43 : $employeeVo.hashCode());
            return result;
        }

        public void setCount(int count) {
            this.count = count;
        }

        /**
         * The given list is stored by reference. Later changes the caller makes to it show up here
         * and in equals and hashCode.
         */
        public void setDepartmentlist(List<ListBean> departmentlist) {
            this.departmentlist = departmentlist;
        }

        public void setEmployeeVo(employeeVo employeeVo) {
            this.employeeVo = employeeVo;
        }

        public void setEmployeelist(List<ListBean> employeelist) {
            this.employeelist = employeelist;
        }

        public void setEndRow(int endRow) {
            this.endRow = endRow;
        }

        /**
         * Writes the boolean isFirstPage, not the int firstPage field. The int has only a getter
         * in this class.
         */
        public void setFirstPage(boolean firstPage) {
            isFirstPage = firstPage;
        }

        public void setHasNextPage(boolean hasNextPage) {
            this.hasNextPage = hasNextPage;
        }

        public void setHasPreviousPage(boolean hasPreviousPage) {
            this.hasPreviousPage = hasPreviousPage;
        }

        /**
         * Writes the boolean isLastPage. The int lastPage field is separate and is read by
         * getLastPage.
         */
        public void setLastPage(boolean lastPage) {
            isLastPage = lastPage;
        }

        /**
         * Stores the reference without copying, like the other list setters.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setNavigateFirstPage(int navigateFirstPage) {
            this.navigateFirstPage = navigateFirstPage;
        }

        public void setNavigateLastPage(int navigateLastPage) {
            this.navigateLastPage = navigateLastPage;
        }

        public void setNavigatePages(int navigatePages) {
            this.navigatePages = navigatePages;
        }

        /**
         * The list of Integer values is kept as given. Its element order matters for equals.
         */
        public void setNavigatepageNums(List<Integer> navigatepageNums) {
            this.navigatepageNums = navigatepageNums;
        }

        public void setNextPage(int nextPage) {
            this.nextPage = nextPage;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setPrePage(int prePage) {
            this.prePage = prePage;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setStartRow(int startRow) {
            this.startRow = startRow;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        @Override
        public String toString() {
            // Prints every field, expanding nested rows and the employeeVo through their own
            // toString. This output can be long for large lists.
            return "ContactListBean.DataBean(pageNum=" + this.getPageNum() + ", pageSize=" + this.getPageSize() + ", size=" + this.getSize() + ", startRow=" + this.getStartRow() + ", endRow=" + this.getEndRow() + ", total=" + this.getTotal() + ", pages=" + this.getPages() + ", prePage=" + this.getPrePage() + ", nextPage=" + this.getNextPage() + ", isFirstPage=" + this.getFirstPage() + ", isLastPage=" + this.getLastPage() + ", hasPreviousPage=" + this.isHasPreviousPage() + ", hasNextPage=" + this.isHasNextPage() + ", navigatePages=" + this.getNavigatePages() + ", navigateFirstPage=" + this.getNavigateFirstPage() + ", navigateLastPage=" + this.getNavigateLastPage() + ", firstPage=" + this.getFirstPage() + ", lastPage=" + this.getLastPage() + ", list=" + this.getList() + ", navigatepageNums=" + this.getNavigatepageNums() + ", departmentlist=" + this.getDepartmentlist() + ", employeelist=" + this.getEmployeelist() + ", employeeVo=" + this.getEmployeeVo() + ", count=" + this.getCount() + ")";
        }

        public int getPageNum() {
            return this.pageNum;
        }

        public int getPageSize() {
            return this.pageSize;
        }

        public int getSize() {
            return this.size;
        }

        public int getStartRow() {
            return this.startRow;
        }

        public int getEndRow() {
            return this.endRow;
        }

        public int getTotal() {
            return this.total;
        }

        public int getPages() {
            return this.pages;
        }

        public int getPrePage() {
            return this.prePage;
        }

        public int getNextPage() {
            return this.nextPage;
        }

        /**
         * Reads the boolean flag set by setFirstPage. getFirstPage returns the unrelated int
         * field.
         */
        public boolean isFirstPage() {
            return this.isFirstPage;
        }

        public boolean isLastPage() {
            return this.isLastPage;
        }

        public boolean isHasPreviousPage() {
            return this.hasPreviousPage;
        }

        public boolean isHasNextPage() {
            return this.hasNextPage;
        }

        public int getNavigatePages() {
            return this.navigatePages;
        }

        public int getNavigateFirstPage() {
            return this.navigateFirstPage;
        }

        public int getNavigateLastPage() {
            return this.navigateLastPage;
        }

        /**
         * Returns the int firstPage field, which is distinct from the boolean returned by
         * isFirstPage.
         */
        public int getFirstPage() {
            return this.firstPage;
        }

        public int getLastPage() {
            return this.lastPage;
        }

        /**
         * Returns the stored reference, so changes made through it alter this bean's equality and
         * hash.
         */
        public List<ListBean> getList() {
            return this.list;
        }

        public List<Integer> getNavigatepageNums() {
            return this.navigatepageNums;
        }

        public List<ListBean> getDepartmentlist() {
            return this.departmentlist;
        }

        public List<ListBean> getEmployeelist() {
            return this.employeelist;
        }

        /**
         * Returns null when no record was set.
         */
        public employeeVo getEmployeeVo() {
            return this.employeeVo;
        }

        public int getCount() {
            return this.count;
        }

        /**
         * A single employee record attached to DataBean. Sex is held twice, as the int sex and as
         * the string sexStr, and both take part in equality. Unlike ListBean, this type is not
         * Parcelable.
         */
        public static class employeeVo {
            private String department;
            private String departmentNameStr;
            private String email;
            private String employeeCode;
            private int employeeId;
            private String employeeZhName;
            private String imagePath;
            private String mobilePhone;
            private int post;
            private String postNameStr;
            private int sex;
            private String sexStr;
            private String workAreaNameStr;
            private String workAreaStr;

            /**
             * Accepts employeeVo or a subclass, keeping equals symmetric.
             */
            protected boolean canEqual(Object other) {
                return other instanceof employeeVo;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) return true;
                if (!(o instanceof employeeVo)) return false;
                final employeeVo other = (employeeVo) o;
                if (!other.canEqual(this)) return false;
                // The int fields are checked first, then each String with the null-safe pattern.
                // Every one of the fourteen fields must match.
                if (this.getEmployeeId() != other.getEmployeeId()) return false;
                if (this.getSex() != other.getSex()) return false;
                if (this.getPost() != other.getPost()) return false;
                final Object this$employeeZhName = this.getEmployeeZhName();
                final Object other$employeeZhName = other.getEmployeeZhName();
                if (this$employeeZhName == null ? other$employeeZhName != null : !this$employeeZhName.equals(other$employeeZhName))
                    return false;
                final Object this$employeeCode = this.getEmployeeCode();
                final Object other$employeeCode = other.getEmployeeCode();
                if (this$employeeCode == null ? other$employeeCode != null : !this$employeeCode.equals(other$employeeCode))
                    return false;
                final Object this$mobilePhone = this.getMobilePhone();
                final Object other$mobilePhone = other.getMobilePhone();
                if (this$mobilePhone == null ? other$mobilePhone != null : !this$mobilePhone.equals(other$mobilePhone))
                    return false;
                final Object this$email = this.getEmail();
                final Object other$email = other.getEmail();
                if (this$email == null ? other$email != null : !this$email.equals(other$email)) return false;
                final Object this$department = this.getDepartment();
                final Object other$department = other.getDepartment();
                if (this$department == null ? other$department != null : !this$department.equals(other$department))
                    return false;
                final Object this$workAreaStr = this.getWorkAreaStr();
                final Object other$workAreaStr = other.getWorkAreaStr();
                if (this$workAreaStr == null ? other$workAreaStr != null : !this$workAreaStr.equals(other$workAreaStr))
                    return false;
                final Object this$sexStr = this.getSexStr();
                final Object other$sexStr = other.getSexStr();
                if (this$sexStr == null ? other$sexStr != null : !this$sexStr.equals(other$sexStr)) return false;
                final Object this$departmentNameStr = this.getDepartmentNameStr();
                final Object other$departmentNameStr = other.getDepartmentNameStr();
                if (this$departmentNameStr == null ? other$departmentNameStr != null : !this$departmentNameStr.equals(other$departmentNameStr))
                    return false;
                final Object this$workAreaNameStr = this.getWorkAreaNameStr();
                final Object other$workAreaNameStr = other.getWorkAreaNameStr();
                if (this$workAreaNameStr == null ? other$workAreaNameStr != null : !this$workAreaNameStr.equals(other$workAreaNameStr))
                    return false;
                final Object this$postNameStr = this.getPostNameStr();
                final Object other$postNameStr = other.getPostNameStr();
                if (this$postNameStr == null ? other$postNameStr != null : !this$postNameStr.equals(other$postNameStr))
                    return false;
                final Object this$imagePath = this.getImagePath();
                final Object other$imagePath = other.getImagePath();
                if (this$imagePath == null ? other$imagePath != null : !this$imagePath.equals(other$imagePath))
                    return false;
                return true;
            }

            @Override
            public int hashCode() {
                // Mixes the same fourteen fields with 59 and 43 as the other types, so two records
                // that are equal produce the same hash.
                final int PRIME = 59;
                int result = 1;
                result = result * PRIME + this.getEmployeeId();
                result = result * PRIME + this.getSex();
                result = result * PRIME + this.getPost();
                final Object $employeeZhName = this.getEmployeeZhName();
                result = result * PRIME + ($employeeZhName == null ? 43 : $employeeZhName.hashCode());
                final Object $employeeCode = this.getEmployeeCode();
                result = result * PRIME + ($employeeCode == null ? 43 : $employeeCode.hashCode());
                final Object $mobilePhone = this.getMobilePhone();
                result = result * PRIME + ($mobilePhone == null ? 43 : $mobilePhone.hashCode());
                final Object $email = this.getEmail();
                result = result * PRIME + ($email == null ? 43 : $email.hashCode());
                final Object $department = this.getDepartment();
                result = result * PRIME + ($department == null ? 43 : $department.hashCode());
                final Object $workAreaStr = this.getWorkAreaStr();
                result = result * PRIME + ($workAreaStr == null ? 43 : $workAreaStr.hashCode());
                final Object $sexStr = this.getSexStr();
                result = result * PRIME + ($sexStr == null ? 43 : $sexStr.hashCode());
                final Object $departmentNameStr = this.getDepartmentNameStr();
                result = result * PRIME + ($departmentNameStr == null ? 43 : $departmentNameStr.hashCode());
                final Object $workAreaNameStr = this.getWorkAreaNameStr();
                result = result * PRIME + ($workAreaNameStr == null ? 43 : $workAreaNameStr.hashCode());
                final Object $postNameStr = this.getPostNameStr();
                result = result * PRIME + ($postNameStr == null ? 43 : $postNameStr.hashCode());
                final Object $imagePath = this.getImagePath();
                result = result * PRIME + ($imagePath == null ? 43 : $imagePath.hashCode());
                return result;
            }

            /**
             * Like the other setters here, it stores the value unchecked; null is allowed and
             * handled by equals and hashCode.
             */
            public void setDepartment(String department) {
                this.department = department;
            }

            public void setDepartmentNameStr(String departmentNameStr) {
                this.departmentNameStr = departmentNameStr;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public void setEmployeeCode(String employeeCode) {
                this.employeeCode = employeeCode;
            }

            public void setEmployeeId(int employeeId) {
                this.employeeId = employeeId;
            }

            public void setEmployeeZhName(String employeeZhName) {
                this.employeeZhName = employeeZhName;
            }

            public void setImagePath(String imagePath) {
                this.imagePath = imagePath;
            }

            public void setMobilePhone(String mobilePhone) {
                this.mobilePhone = mobilePhone;
            }

            public void setPost(int post) {
                this.post = post;
            }

            public void setPostNameStr(String postNameStr) {
                this.postNameStr = postNameStr;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setSexStr(String sexStr) {
                this.sexStr = sexStr;
            }

            public void setWorkAreaNameStr(String workAreaNameStr) {
                this.workAreaNameStr = workAreaNameStr;
            }

            public void setWorkAreaStr(String workAreaStr) {
                this.workAreaStr = workAreaStr;
            }

            @Override
            public String toString() {
                // Prints all fields; the output includes the phone and email values as stored.
                return "ContactListBean.DataBean.employeeVo(employeeId=" + this.getEmployeeId() + ", employeeZhName=" + this.getEmployeeZhName() + ", employeeCode=" + this.getEmployeeCode() + ", sex=" + this.getSex() + ", mobilePhone=" + this.getMobilePhone() + ", email=" + this.getEmail() + ", department=" + this.getDepartment() + ", post=" + this.getPost() + ", workAreaStr=" + this.getWorkAreaStr() + ", sexStr=" + this.getSexStr() + ", departmentNameStr=" + this.getDepartmentNameStr() + ", workAreaNameStr=" + this.getWorkAreaNameStr() + ", postNameStr=" + this.getPostNameStr() + ", imagePath=" + this.getImagePath() + ")";
            }

            public int getEmployeeId() {
                return this.employeeId;
            }

            public String getEmployeeZhName() {
                return this.employeeZhName;
            }

            public String getEmployeeCode() {
                return this.employeeCode;
            }

            public int getSex() {
                return this.sex;
            }

            public String getMobilePhone() {
                return this.mobilePhone;
            }

            public String getEmail() {
                return this.email;
            }

            public String getDepartment() {
                return this.department;
            }

            public int getPost() {
                return this.post;
            }

            public String getWorkAreaStr() {
                return this.workAreaStr;
            }

            public String getSexStr() {
                return this.sexStr;
            }

            public String getDepartmentNameStr() {
                return this.departmentNameStr;
            }

            public String getWorkAreaNameStr() {
                return this.workAreaNameStr;
            }

            public String getPostNameStr() {
                return this.postNameStr;
            }

            public String getImagePath() {
                return this.imagePath;
            }
        }

        /**
         * One row in the contact list, used for both departments and employees. buildData marks
         * department rows with type 0 and employee rows with type 1. The checked flag is kept with
         * the row and takes part in equality, and the row can be passed through a Parcel in
         * reduced form.
         */
        public static class ListBean implements Parcelable {
            private int employeeId;
            private String employeeZhName;
            private String headPath;

            /**
             * An int code held alongside the postName text; both are compared in equals.
             */
            private int post;
            private String postName;


            private String faceAuthorImage;
            private String mobilePhone;
            /**
             * Held as a String here, while employeeVo keeps an int sex plus a sexStr.
             */
            private String sex;
            /**
             * No constructor sets this flag, so every new row starts unchecked. It is one of the
             * four fields written to a Parcel.
             */
            private boolean checked;
            private int departmentId;
            private String departmentName;
            private String employeeName;
            private String imagePath;
            private String departmentNameStr;
            /**
             * Rows built by the two-argument constructor and department rows in buildData get 0,
             * and employee rows in buildData get 1. The one- and three-argument constructors leave
             * it at the default 0.
             */
            private int type;


            /**
             * Android requires this static field to rebuild rows from a Parcel. createFromParcel
             * defers to the Parcel constructor, and newArray returns an array of nulls of the
             * requested size.
             */
            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel in) {
                    return new ListBean(in);
                }

                @Override
                public ListBean[] newArray(int size) {
                    return new ListBean[size];
                }
            };

            protected boolean canEqual(Object other) {
                return other instanceof ListBean;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) return true;
                if (!(o instanceof ListBean)) return false;
                final ListBean other = (ListBean) o;
                // The other object decides whether it accepts a ListBean, keeping symmetry with
                // subclasses.
                if (!other.canEqual(this)) return false;
                if (this.getEmployeeId() != other.getEmployeeId()) return false;
                if (this.getPost() != other.getPost()) return false;
                // checked is part of equality, so toggling it makes a row unequal to its former
                // self. A row used as a HashMap key or kept in a HashSet must not be toggled while
                // stored.
                if (this.isChecked() != other.isChecked()) return false;
                if (this.getDepartmentId() != other.getDepartmentId()) return false;
                if (this.getType() != other.getType()) return false;
                final Object this$employeeZhName = this.getEmployeeZhName();
                final Object other$employeeZhName = other.getEmployeeZhName();
                if (this$employeeZhName == null ? other$employeeZhName != null : !this$employeeZhName.equals(other$employeeZhName))
                    return false;
                final Object this$headPath = this.getHeadPath();
                final Object other$headPath = other.getHeadPath();
                if (this$headPath == null ? other$headPath != null : !this$headPath.equals(other$headPath))
                    return false;
                final Object this$postName = this.getPostName();
                final Object other$postName = other.getPostName();
                if (this$postName == null ? other$postName != null : !this$postName.equals(other$postName))
                    return false;
                final Object this$faceAuthorImage = this.getFaceAuthorImage();
                final Object other$faceAuthorImage = other.getFaceAuthorImage();
                if (this$faceAuthorImage == null ? other$faceAuthorImage != null : !this$faceAuthorImage.equals(other$faceAuthorImage))
                    return false;
                final Object this$mobilePhone = this.getMobilePhone();
                final Object other$mobilePhone = other.getMobilePhone();
                if (this$mobilePhone == null ? other$mobilePhone != null : !this$mobilePhone.equals(other$mobilePhone))
                    return false;
                final Object this$sex = this.getSex();
                final Object other$sex = other.getSex();
                // sex is a String here, so it uses the null-safe object comparison rather than !=.
                if (this$sex == null ? other$sex != null : !this$sex.equals(other$sex)) return false;
                final Object this$departmentName = this.getDepartmentName();
                final Object other$departmentName = other.getDepartmentName();
                if (this$departmentName == null ? other$departmentName != null : !this$departmentName.equals(other$departmentName))
                    return false;
                final Object this$employeeName = this.getEmployeeName();
                final Object other$employeeName = other.getEmployeeName();
                if (this$employeeName == null ? other$employeeName != null : !this$employeeName.equals(other$employeeName))
                    return false;
                final Object this$imagePath = this.getImagePath();
                final Object other$imagePath = other.getImagePath();
                if (this$imagePath == null ? other$imagePath != null : !this$imagePath.equals(other$imagePath))
                    return false;
                final Object this$departmentNameStr = this.getDepartmentNameStr();
                final Object other$departmentNameStr = other.getDepartmentNameStr();
                if (this$departmentNameStr == null ? other$departmentNameStr != null : !this$departmentNameStr.equals(other$departmentNameStr))
                    return false;
                return true;
            }

            @Override
            public int hashCode() {
                // Hashes the same fifteen fields that equals compares. The checked flag adds 79 or
                // 97, so toggling it changes the hash.
                final int PRIME = 59;
                int result = 1;
                result = result * PRIME + this.getEmployeeId();
                result = result * PRIME + this.getPost();
                result = result * PRIME + (this.isChecked() ? 79 : 97);
                result = result * PRIME + this.getDepartmentId();
                result = result * PRIME + this.getType();
                final Object $employeeZhName = this.getEmployeeZhName();
                result = result * PRIME + ($employeeZhName == null ? 43 : $employeeZhName.hashCode());
                final Object $headPath = this.getHeadPath();
                result = result * PRIME + ($headPath == null ? 43 : $headPath.hashCode());
                final Object $postName = this.getPostName();
                result = result * PRIME + ($postName == null ? 43 : $postName.hashCode());
                final Object $faceAuthorImage = this.getFaceAuthorImage();
                result = result * PRIME + ($faceAuthorImage == null ? 43 : $faceAuthorImage.hashCode());
                final Object $mobilePhone = this.getMobilePhone();
                result = result * PRIME + ($mobilePhone == null ? 43 : $mobilePhone.hashCode());
                final Object $sex = this.getSex();
                result = result * PRIME + ($sex == null ? 43 : $sex.hashCode());
                final Object $departmentName = this.getDepartmentName();
                result = result * PRIME + ($departmentName == null ? 43 : $departmentName.hashCode());
                final Object $employeeName = this.getEmployeeName();
                result = result * PRIME + ($employeeName == null ? 43 : $employeeName.hashCode());
                final Object $imagePath = this.getImagePath();
                result = result * PRIME + ($imagePath == null ? 43 : $imagePath.hashCode());
                final Object $departmentNameStr = this.getDepartmentNameStr();
                result = result * PRIME + ($departmentNameStr == null ? 43 : $departmentNameStr.hashCode());
                return result;
            }

            /**
             * Changing this flag changes equals and hashCode for this row and for any DataBean
             * list that contains it.
             */
            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public void setDepartmentId(int departmentId) {
                this.departmentId = departmentId;
            }

            public void setDepartmentName(String departmentName) {
                this.departmentName = departmentName;
            }

            public void setDepartmentNameStr(String departmentNameStr) {
                this.departmentNameStr = departmentNameStr;
            }

            public void setEmployeeId(int employeeId) {
                this.employeeId = employeeId;
            }

            public void setEmployeeName(String employeeName) {
                this.employeeName = employeeName;
            }

            public void setEmployeeZhName(String employeeZhName) {
                this.employeeZhName = employeeZhName;
            }

            public void setFaceAuthorImage(String faceAuthorImage) {
                this.faceAuthorImage = faceAuthorImage;
            }

            public void setHeadPath(String headPath) {
                this.headPath = headPath;
            }

            public void setImagePath(String imagePath) {
                this.imagePath = imagePath;
            }

            public void setMobilePhone(String mobilePhone) {
                this.mobilePhone = mobilePhone;
            }

            public void setPost(int post) {
                this.post = post;
            }

            public void setPostName(String postName) {
                this.postName = postName;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public void setType(int type) {
                this.type = type;
            }

            @Override
            public String toString() {
                // Prints all fifteen fields in declaration order.
                return "ContactListBean.DataBean.ListBean(employeeId=" + this.getEmployeeId() + ", employeeZhName=" + this.getEmployeeZhName() + ", headPath=" + this.getHeadPath() + ", post=" + this.getPost() + ", postName=" + this.getPostName() + ", faceAuthorImage=" + this.getFaceAuthorImage() + ", mobilePhone=" + this.getMobilePhone() + ", sex=" + this.getSex() + ", checked=" + this.isChecked() + ", departmentId=" + this.getDepartmentId() + ", departmentName=" + this.getDepartmentName() + ", employeeName=" + this.getEmployeeName() + ", imagePath=" + this.getImagePath() + ", departmentNameStr=" + this.getDepartmentNameStr() + ", type=" + this.getType() + ")";
            }

            public int getEmployeeId() {
                return this.employeeId;
            }

            public String getEmployeeZhName() {
                return this.employeeZhName;
            }

            public String getHeadPath() {
                return this.headPath;
            }

            public int getPost() {
                return this.post;
            }

            public String getPostName() {
                return this.postName;
            }

            public String getFaceAuthorImage() {
                return this.faceAuthorImage;
            }

            public String getMobilePhone() {
                return this.mobilePhone;
            }

            public String getSex() {
                return this.sex;
            }

            public boolean isChecked() {
                return this.checked;
            }

            public int getDepartmentId() {
                return this.departmentId;
            }

            public String getDepartmentName() {
                return this.departmentName;
            }

            public String getEmployeeName() {
                return this.employeeName;
            }

            public String getImagePath() {
                return this.imagePath;
            }

            public String getDepartmentNameStr() {
                return this.departmentNameStr;
            }

            public int getType() {
                return this.type;
            }

            /**
             * Sets only employeeId. Strings stay null, ints stay 0 (including type), and checked
             * stays false.
             */
            public ListBean(int employeeId) {
                this.employeeId = employeeId;
            }

            /**
             * Builds a department row. Setting type to 0 here is what gives department rows their
             * type in buildData. The employee fields stay null or 0.
             */
            public ListBean(int departmentId, String departmentName) {
                this.departmentId = departmentId;
                this.departmentName = departmentName;
                this.type = 0;
            }

            /**
             * Builds an employee row that carries the picture in headPath rather than imagePath.
             * The type is left at its default of 0.
             */
            public ListBean(int employeeId, String employeeZhName, String headPath) {
                this.employeeId = employeeId;
                this.employeeZhName = employeeZhName;
                this.headPath = headPath;
            }

            /**
             * Builds the employee row used by buildData, with the picture in imagePath and the
             * caller's type, which is 1 in buildData.
             */
            public ListBean(int employeeId, String employeeZhName, String imagePath, String departmentNameStr, int type) {
                this.employeeId = employeeId;
                this.employeeZhName = employeeZhName;
                this.imagePath = imagePath;
                this.departmentNameStr = departmentNameStr;
                this.type = type;
            }

            /**
             * Reads in exactly the order writeToParcel writes: int, string, string, byte. A change
             * to either method must be mirrored in the other, or the fields read shifted data.
             * Every other field comes back at its default, so, for example, a department row
             * arrives with departmentId 0 and departmentName null.
             */
            protected ListBean(Parcel in) {
                employeeId = in.readInt();
                employeeZhName = in.readString();
                headPath = in.readString();
                // The stored byte is 1 or 0, and any non-zero value reads as true.
                checked = in.readByte() != 0;
            }

            @Override
            public int describeContents() {
                // Returns 0 because the row holds no file descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(employeeId);
                dest.writeString(employeeZhName);
                dest.writeString(headPath);
                // The boolean is stored as one byte, 1 for true and 0 for false, and read back
                // with != 0.
                dest.writeByte((byte) (checked ? 1 : 0));
            }
        }
    }

    /**
     * Flattens a DataBean into one new list of rows, with all departments first and then all
     * employees. Example: 2 departments and 3 employees give 5 rows; indexes 0 and 1 have type 0
     * and indexes 2 to 4 have type 1. A null dataBean, or a null element in either list, throws
     * NullPointerException.
     */
    public static ArrayList<DataBean.ListBean> buildData(DataBean dataBean) {
        // A fresh ArrayList is returned, so callers can add or remove rows without touching the
        // lists inside dataBean.
        ArrayList<DataBean.ListBean> dataList = new ArrayList<>();

        List<DataBean.ListBean> departments = dataBean.getDepartmentlist();
        List<DataBean.ListBean> employees = dataBean.getEmployeelist();

        // A missing department list is treated as empty, so the result can hold employees only.
        if (departments == null) {
            departments = new ArrayList<>();
        }
        // A missing employee list is treated as empty as well. If both lists are null, the method
        // returns an empty list.
        if (employees == null) {
            employees = new ArrayList<>();
        }


        // The index loop keeps the source order of departments in the output.
        for (int i = 0; i < departments.size(); i++) {
            DataBean.ListBean department = departments.get(i);
            // Copies only departmentId and departmentName into a new row with type 0. Other fields
            // of the source row, including checked, are not carried over.
            DataBean.ListBean listBean = new DataBean.ListBean(department.getDepartmentId(), department.getDepartmentName());
            dataList.add(listBean);
        }

        // Employees are appended after every department, in their source order.
        for (DataBean.ListBean employee : employees) {
            // Copies employeeId, employeeZhName, imagePath and departmentNameStr, and stamps type
            // 1. headPath and checked from the source row are not copied.
            DataBean.ListBean listBean = new DataBean.ListBean(employee.getEmployeeId(), employee.getEmployeeZhName(), employee.getImagePath(),
                    employee.getDepartmentNameStr(), 1);
            dataList.add(listBean);
        }

        // The rows are new objects, so toggling checked on them leaves the source DataBean's rows
        // unchanged.
        return dataList;
    }
}
