/*
 * Models one node of a five-level area hierarchy as nested static classes: the root, then levels
 * A, B, C and D, each holding a list of the next. Every level stores areaId, areaName and parentId
 * as strings, so ids keep whatever text form they arrive in. Only getters exist, and the list
 * getters return the stored list itself, so a change a caller makes to a returned list is seen by
 * every later reader.
 */
package com.jalmetec.smartfamily.bean;

import java.util.List;

/** One building of the community tree: building, unit, floor, room, and below. */
public class BindingCommunityBean {
    /**
     * These are string ids, unlike the int area ids of BanDingBean, so ids from the two trees
     * cannot be compared without conversion.
     */
    private String areaId;
    private String areaName;
    private String parentId;
    /**
     * Null unless populated; callers descending from listA to listD must check each level for null
     * or empty.
     */
    private List<BindingCommunityBeanA> listA;

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getParentId() {
        return parentId;
    }

    public List<BindingCommunityBeanA> getListA() {
        return listA;
    }

    public static class BindingCommunityBeanA {
        private String areaId;
        private String areaName;
        private String parentId;
        private List<BindingCommunityBeanB> listB;

        public String getAreaId() {
            return areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getParentId() {
            return parentId;
        }

        public List<BindingCommunityBeanB> getListB() {
            return listB;
        }

        public static class BindingCommunityBeanB {
            private String areaId;
            private String areaName;
            private String parentId;
            private List<BindingCommunityBeanC> listC;

            public String getAreaId() {
                return areaId;
            }

            public String getAreaName() {
                return areaName;
            }

            public String getParentId() {
                return parentId;
            }

            public List<BindingCommunityBeanC> getListC() {
                return listC;
            }

            public static class BindingCommunityBeanC {
                private String areaId;
                private String areaName;
                private String parentId;
                private List<BindingCommunityBeanD> listD;

                public String getAreaId() {
                    return areaId;
                }

                public String getAreaName() {
                    return areaName;
                }

                public String getParentId() {
                    return parentId;
                }

                public List<BindingCommunityBeanD> getListD() {
                    return listD;
                }

                /**
                 * Deepest level: it has no list, so a walk from the root ends here after four
                 * descents.
                 */
                public static class BindingCommunityBeanD {
                    private String areaId;
                    private String areaName;
                    private String parentId;

                    public String getAreaId() {
                        return areaId;
                    }

                    public String getAreaName() {
                        return areaName;
                    }

                    public String getParentId() {
                        return parentId;
                    }
                }
            }
        }
    }
}
