/*
 * Carries a read-only community record whose area hierarchy is a chain of nested static classes,
 * one class per depth. Each level holds an area id, an area name and a list of the next level
 * down. A caller walks companyTree, then ChildListBeanXXXX, ChildListBeanXXX, ChildListBeanXX and
 * ChildListBeanX, down to the ChildListBean leaves. The classes expose getters only, and each list
 * getter returns the stored list itself.
 */
package com.jalmetec.smartfamily.bean;

import java.util.List;

/** What scanAddComp returns for a community: its name and code, the level names and the area tree (up to 5 levels). */
public class BanDingBean {
    /**
     * An int, so an absent value reads as 0 rather than null.
     */
    private int communityId;
    private String communityName;
    private String companyCode;
    /**
     * Level descriptors kept apart from the tree; nothing in this code links them to tree depths.
     */
    private List<CompanyNodeTypeBean> companyNodeType;
    private CompanyTreeBean companyTree;

    public int getCommunityId() {
        return communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public List<CompanyNodeTypeBean> getCompanyNodeType() {
        return companyNodeType;
    }

    public CompanyTreeBean getCompanyTree() {
        return companyTree;
    }

    public static class CompanyNodeTypeBean {
        private String code;

        public String getCode() {
            return code;
        }
    }

    public static class CompanyTreeBean {
        /**
         * Top of the tree and null when never filled, so callers must check it before walking
         * down.
         */
        private List<ChildListBeanXXXX> childList;

        public List<ChildListBeanXXXX> getChildList() {
            return childList;
        }

        /**
         * Each step down drops one trailing X, so the X count shows the depth: four here at the
         * first level, none at the leaf.
         */
        public static class ChildListBeanXXXX {
            private int areaId;
            private String areaName;
            private List<ChildListBeanXXX> childList;

            public int getAreaId() {
                return areaId;
            }

            public String getAreaName() {
                return areaName;
            }

            public List<ChildListBeanXXX> getChildList() {
                return childList;
            }

            public static class ChildListBeanXXX {
                private int areaId;
                private String areaName;
                private List<ChildListBeanXX> childList;

                public int getAreaId() {
                    return areaId;
                }

                public String getAreaName() {
                    return areaName;
                }

                public List<ChildListBeanXX> getChildList() {
                    return childList;
                }

                /**
                 * As at the levels above, a child list may be null or empty and must be checked
                 * before descending.
                 */
                public static class ChildListBeanXX {
                    private int areaId;
                    private String areaName;
                    private List<ChildListBeanX> childList;

                    public int getAreaId() {
                        return areaId;
                    }

                    public String getAreaName() {
                        return areaName;
                    }

                    public List<ChildListBeanX> getChildList() {
                        return childList;
                    }

                    public static class ChildListBeanX {
                        private int areaId;
                        private String areaName;
                        private List<ChildListBean> childList;

                        public int getAreaId() {
                            return areaId;
                        }

                        public String getAreaName() {
                            return areaName;
                        }

                        public List<ChildListBean> getChildList() {
                            return childList;
                        }

                        /**
                         * The leaf level has no childList, so the hierarchy cannot go deeper than
                         * this class.
                         */
                        public static class ChildListBean {
                            private int areaId;
                            private String areaName;

                            public int getAreaId() {
                                return areaId;
                            }

                            public String getAreaName() {
                                return areaName;
                            }
                        }
                    }
                }
            }
        }
    }
}
