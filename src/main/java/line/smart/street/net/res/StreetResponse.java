/*
 * Shape of one page of the street list. It carries the entries, each a name and a broadcastUrl,
 * and hasNextPage, which tells whether the server has another page after this one. TravelAdapter
 * shows each entry's name.
 */
package line.smart.street.net.res;

import java.util.List;

public class StreetResponse {
    private PageInfoBean pageInfo;

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public static class PageInfoBean {
        private List<StreetBean> list;
        private boolean hasNextPage;

        public List<StreetBean> getList() {
            return list;
        }

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public static class StreetBean {
            private String name;
            private String broadcastUrl;

            public String getName() {
                return name;
            }

            public String getBroadcastUrl() {
                return broadcastUrl;
            }
        }
    }
}
