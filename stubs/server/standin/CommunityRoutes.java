package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Routes of the community and messages jobs: the forum, its posts and replies, likes,
 *  publishing, a member's page, the message centre, notices and friends. */
final class CommunityRoutes {

    static final String PICTURE_HOST = "img.community.example";

    private CommunityRoutes() {
    }

    /** A system notice as the app reads it; its id is its place in the catalogue. */
    private static Map<String, Object> notice(JsonObject n, int id, boolean read) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("id", String.valueOf(id));
        m.put("title", n.get("title").getAsString());
        m.put("content", n.get("content").getAsString());
        m.put("date", n.get("date").getAsString());
        m.put("is_read", read ? "1" : "0");
        return m;
    }

    static void register(final BackEnd b) {
        // a forum's topics, newest activity (lastpost) or newest posts (postdate) first
        b.route("api-topic-dorun", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                CommunityState s = CommunityState.of(b);
                List<CommunityState.Thread> list = new ArrayList<CommunityState.Thread>();
                for (CommunityState.Thread t : s.threads) {
                    if (t.fid.equals(c.p("fid"))) {
                        list.add(t);
                    }
                }
                final boolean byPostDate = "postdate".equals(c.p("orderby"));
                Collections.sort(list, new Comparator<CommunityState.Thread>() {
                    public int compare(CommunityState.Thread x, CommunityState.Thread y) {
                        return byPostDate ? y.createdTime.compareTo(x.createdTime) : y.lastPost.compareTo(x.lastPost);
                    }
                });
                List<Object> out = BackEnd.list();
                for (CommunityState.Thread t : page(list, c.p("page"), c.p("perpage"))) {
                    out.add(topic(b, s, t));
                }
                return BackEnd.ok(out);
            }
        });
        // a thread: its first post, then its floors with their replies
        b.route("api-read-dorun", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                CommunityState s = CommunityState.of(b);
                CommunityState.Thread t = s.thread(c.p("tid"));
                if (t == null) {
                    return BackEnd.fail("帖子不存在");
                }
                t.hits++;
                State.User u = b.state.byToken(c.p("token"));
                List<Object> items = BackEnd.list();
                items.add(first(b, s, t, u));
                for (CommunityState.Floor f : t.floors) {
                    items.add(floor(b, s, t, f, f.replies));
                }
                return BackEnd.ok(page(items, c.p("page"), c.p("perpage")));
            }
        });
        // one floor with a page of its replies
        b.route("api-read-replyList", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                CommunityState s = CommunityState.of(b);
                CommunityState.Thread t = s.threadOfPost(c.p("pid"));
                if (t == null) {
                    return BackEnd.fail("回复不存在");
                }
                CommunityState.Floor f = s.floorOf(t, c.p("pid"));
                return BackEnd.ok(floor(b, s, t, f, page(f.replies, c.p("page"), c.p("perpage"))));
            }
        });
        // a reply: pid 0 answers the thread with a new floor, another pid answers under that floor
        b.route("api-post-doreply", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User u = b.state.byToken(c.p("token"));
                if (u == null) {
                    return BackEnd.fail("请先登录");
                }
                CommunityState s = CommunityState.of(b);
                CommunityState.Thread t = s.thread(c.p("tid"));
                if (t == null) {
                    return BackEnd.fail("帖子不存在");
                }
                if (c.p("atc_content").trim().isEmpty()) {
                    return BackEnd.fail("回复内容不能为空");
                }
                String pid;
                if (c.p("pid").isEmpty() || "0".equals(c.p("pid"))) {
                    pid = s.addFloor(t, u.uid, c.p("atc_content"), CommunityState.now()).pid;
                } else {
                    CommunityState.Floor f = s.floorOf(t, c.p("pid"));
                    if (f == null) {
                        return BackEnd.fail("回复不存在");
                    }
                    pid = s.addReply(t, f, u.uid, c.p("atc_content"), CommunityState.now()).pid;
                }
                if (!t.author.equals(u.uid)) {
                    s.tell(t.author, "dynamic", u.uid, String.format("%s回复了你的帖子《%s》",
                            s.member(b, u.uid).username, t.subject));
                }
                Map<String, Object> data = new LinkedHashMap<String, Object>();
                data.put("pid", pid);
                return BackEnd.ok(data);
            }
        });
        // the like toggle: is_like is the new state in the app's terms, 0 liked and 1 not
        b.route("api-mylike-dolike", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User u = b.state.byToken(c.p("token"));
                if (u == null) {
                    return BackEnd.fail("请先登录");
                }
                CommunityState.Thread t = CommunityState.of(b).thread(c.p("tid"));
                if (t == null) {
                    return BackEnd.fail("帖子不存在");
                }
                if ("0".equals(c.p("is_like"))) {
                    t.likes.add(u.uid);
                } else {
                    t.likes.remove(u.uid);
                }
                Map<String, Object> data = new LinkedHashMap<String, Object>();
                data.put("likes", String.valueOf(t.likes.size()));
                return BackEnd.ok(data);
            }
        });
        // a member's page: their threads, ten a page
        b.route("api-my-article", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                CommunityState s = CommunityState.of(b);
                List<CommunityState.Thread> mine = new ArrayList<CommunityState.Thread>();
                for (CommunityState.Thread t : s.threads) {
                    if (t.author.equals(c.p("space_id"))) {
                        mine.add(0, t);
                    }
                }
                List<Object> out = BackEnd.list();
                for (CommunityState.Thread t : page(mine, c.p("page"), "10")) {
                    out.add(topic(b, s, t));
                }
                Map<String, Object> data = new LinkedHashMap<String, Object>();
                data.put("threadList", out);
                return BackEnd.ok(data);
            }
        });
        // a member's page: their targets (the forum members' from the catalogue, a user's from the
        // targets area), ten a page
        b.route("api-my-target", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                List<Object> targets = BackEnd.list();
                for (JsonElement e : b.catalogue.getAsJsonArray("communityTargets")) {
                    if (e.getAsJsonObject().get("uid").getAsString().equals(c.p("space_id"))) {
                        targets.add(e);
                    }
                }
                TargetState ts = TargetState.of(b);
                for (TargetState.Target t : ts.targets) {
                    if (t.uid.equals(c.p("space_id"))) {
                        double invested = 0;
                        for (TargetState.Record r : ts.records) {
                            invested += r.targetId.equals(t.id) ? r.amount : 0;
                        }
                        Map<String, Object> m = new LinkedHashMap<String, Object>();
                        m.put("descript", t.descript);
                        m.put("date", t.date);
                        m.put("amount", new java.math.BigDecimal(t.amount).stripTrailingZeros().toPlainString());
                        m.put("plan", String.valueOf((int) Math.min(100, t.amount > 0 ? invested * 100 / t.amount : 0)));
                        targets.add(m);
                    }
                }
                Map<String, Object> data = new LinkedHashMap<String, Object>();
                data.put("targetList", page(targets, c.p("page"), "10"));
                return BackEnd.ok(data);
            }
        });
        // publishing a topic post and a story (multipart, pictures as files)
        BackEnd.Route publish = new BackEnd.Route() {
            public Object answer(BackEnd.Call c) throws Exception {
                State.User u = b.state.byToken(c.p("token"));
                if (u == null) {
                    return BackEnd.fail("请先登录");
                }
                if (c.p("atc_title").trim().isEmpty() || c.p("atc_content").trim().isEmpty()) {
                    return BackEnd.fail("标题和内容不能为空");
                }
                CommunityState s = CommunityState.of(b);
                s.member(b, u.uid);
                CommunityState.Thread t = s.newThread(c.p("fid"), u.uid, c.p("atc_title"), c.p("atc_content"),
                        CommunityState.now());
                t.story = c.path.endsWith("api-post-storyadd");
                if (t.story) {
                    t.date = t.createdTime.substring(0, 10);
                }
                JsonObject descripts = c.p("atc_descripts").isEmpty() ? new JsonObject()
                        : new JsonParser().parse(c.p("atc_descripts")).getAsJsonObject();
                for (final Map.Entry<String, byte[]> f : c.files.entrySet()) {
                    final String path = "/u/" + t.tid + "-" + (t.thumbs.size() + 1) + ".jpg";
                    s.pictures.put(path, f.getValue());
                    b.route(PICTURE_HOST + path, new BackEnd.Route() {
                        public Object answer(BackEnd.Call pc) {
                            return f.getValue();
                        }
                    });
                    JsonElement text = descripts.get(String.valueOf(t.thumbs.size()));
                    t.descripts.add(text == null ? "" : text.getAsString());
                    t.thumbs.add("http://" + PICTURE_HOST + path);
                }
                Map<String, Object> data = new LinkedHashMap<String, Object>();
                data.put("tid", t.tid);
                return BackEnd.ok(data);
            }
        };
        b.route("api-post-doadd", publish);
        b.route("api-post-storyadd", publish);
        // the message centre: the newest notice, friend and dynamic message, and who wrote to the user
        b.route("api-message-index", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User u = b.state.byToken(c.p("token"));
                if (u == null) {
                    return BackEnd.fail("请先登录");
                }
                CommunityState s = CommunityState.of(b);
                List<CommunityState.Received> got = s.receivedBy(u.uid);
                com.google.gson.JsonArray notices = b.catalogue.getAsJsonArray("communityNotices");
                Map<String, Object> messages = new LinkedHashMap<String, Object>();
                messages.put("notice", content(notices.size() == 0 ? "暂无通知"
                        : notices.get(notices.size() - 1).getAsJsonObject().get("title").getAsString()));
                messages.put("freind", content(latest(got, "freind", "暂无好友消息")));
                messages.put("dynamic", content(latest(got, "dynamic", "暂无新动态")));
                Map<String, Map<String, Object>> contacts = new LinkedHashMap<String, Map<String, Object>>();
                for (int i = got.size() - 1; i >= 0; i--) {
                    CommunityState.Received r = got.get(i);
                    Map<String, Object> contact = contacts.get(r.from);
                    if (contact == null) {
                        CommunityState.Member m = s.member(b, r.from);
                        contact = new LinkedHashMap<String, Object>();
                        contact.put("uid", m.uid);
                        contact.put("username", m.username);
                        contact.put("avatar", m.avatar);
                        contact.put("content", r.content);
                        contact.put("created_time", r.time);
                        contact.put("unread", 0);
                        contact.put("dialogid", u.uid + "-" + m.uid);
                        contacts.put(r.from, contact);
                    }
                    contact.put("unread", (Integer) contact.get("unread") + 1);
                }
                Map<String, Object> data = new LinkedHashMap<String, Object>();
                data.put("messages", messages);
                data.put("contacts", new ArrayList<Object>(contacts.values()));
                return BackEnd.ok(data);
            }
        });
        // system notices; listing them marks them read
        b.route("api-notice-index", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User u = b.state.byToken(c.p("token"));
                if (u == null) {
                    return BackEnd.fail("请先登录");
                }
                CommunityState s = CommunityState.of(b);
                java.util.Set<Integer> read = s.noticesReadBy(u.uid);
                com.google.gson.JsonArray notices = b.catalogue.getAsJsonArray("communityNotices");
                List<Object> out = BackEnd.list();
                for (int i = notices.size() - 1; i >= 0; i--) {
                    JsonObject n = notices.get(i).getAsJsonObject();
                    out.add(notice(n, i, read.contains(i)));
                    read.add(i);
                }
                return BackEnd.ok(page(out, c.p("page"), "20"));
            }
        });
        // the news feed: the newest threads' first pictures as banners, the stories, the newest threads, and
        // the first four forums as the target-type tiles
        b.route("api-index-index", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                CommunityState s = CommunityState.of(b);
                List<Object> banners = BackEnd.list();
                List<Object> stories = BackEnd.list();
                List<Object> topics = BackEnd.list();
                for (int i = s.threads.size() - 1; i >= 0; i--) {
                    CommunityState.Thread t = s.threads.get(i);
                    if (!t.thumbs.isEmpty()) {
                        Map<String, Object> banner = new LinkedHashMap<String, Object>();
                        banner.put("pic", t.thumbs.get(0));
                        banners.add(banner);
                    }
                    Map<String, Object> row = topic(b, s, t);
                    ("1".equals(row.get("is_story")) ? stories : topics).add(row);
                }
                Map<String, Object> dynamic = new LinkedHashMap<String, Object>();
                dynamic.put("bannerList", banners);
                dynamic.put("storyList", stories);
                dynamic.put("topicList", topics);
                dynamic.put("threadList", topics);
                List<Object> tiles = BackEnd.list();
                for (JsonElement e : b.catalogue.getAsJsonArray("communityForums")) {
                    if (tiles.size() < 4) {
                        Map<String, Object> tile = new LinkedHashMap<String, Object>();
                        tile.put("fid", e.getAsJsonObject().get("fid").getAsString());
                        tile.put("forumname", e.getAsJsonObject().get("name").getAsString());
                        tile.put("logo", e.getAsJsonObject().get("logo").getAsString());
                        tiles.add(tile);
                    }
                }
                Map<String, Object> data = new LinkedHashMap<String, Object>();
                data.put("dynamic", dynamic);
                data.put("target", tiles);
                return BackEnd.ok(data);
            }
        });
        // one system notice, by its id; reading it marks it read
        b.route("api-message-notice", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User u = b.state.byToken(c.p("token"));
                if (u == null) {
                    return BackEnd.fail("请先登录");
                }
                com.google.gson.JsonArray notices = b.catalogue.getAsJsonArray("communityNotices");
                int i = c.p("id").matches("\\d+") ? Integer.parseInt(c.p("id")) : -1;
                if (i < 0 || i >= notices.size()) {
                    return BackEnd.fail("通知不存在");
                }
                CommunityState.of(b).noticesReadBy(u.uid).add(i);
                return BackEnd.ok(notice(notices.get(i).getAsJsonObject(), i, true));
            }
        });
        // people the user can add: the forum's members and the other registered users
        b.route("api-friend-index", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User u = b.state.byToken(c.p("token"));
                if (u == null) {
                    return BackEnd.fail("请先登录");
                }
                CommunityState s = CommunityState.of(b);
                for (State.User other : b.state.users.values()) {
                    s.member(b, other.uid);
                }
                List<Object> out = BackEnd.list();
                for (CommunityState.Member m : s.members.values()) {
                    if (!m.uid.equals(u.uid)) {
                        Map<String, Object> e = new LinkedHashMap<String, Object>();
                        e.put("uid", m.uid);
                        e.put("realname", m.username);
                        e.put("mobile", m.mobile);
                        e.put("avatar", m.avatar);
                        out.add(e);
                    }
                }
                return BackEnd.ok(out);
            }
        });
        // asking a friend to be the lover: the friend gets a message
        b.route("api-friend-love", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User u = b.state.byToken(c.p("token"));
                if (u == null) {
                    return BackEnd.fail("请先登录");
                }
                CommunityState s = CommunityState.of(b);
                CommunityState.Member to = s.member(b, c.p("love_uid"));
                if (to == null || to.uid.equals(u.uid)) {
                    return BackEnd.fail("用户不存在");
                }
                s.tell(to.uid, "freind", u.uid, String.format("%s想和你成为恋人", s.member(b, u.uid).username));
                Map<String, Object> data = new LinkedHashMap<String, Object>();
                data.put("love_uid", to.uid);
                return BackEnd.ok(data);
            }
        });
    }

    private static int number(String s, int otherwise) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** One page of a list; pages count from 1 (0 is the first page too). */
    static <T> List<T> page(List<T> all, String page, String perpage) {
        int size = Math.max(number(perpage, 10), 1);
        int from = (Math.max(number(page, 1), 1) - 1) * size;
        return new ArrayList<T>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
    }

    private static Map<String, Object> content(String text) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("content", text);
        return m;
    }

    private static String latest(List<CommunityState.Received> got, String kind, String none) {
        for (int i = got.size() - 1; i >= 0; i--) {
            if (got.get(i).kind.equals(kind)) {
                return got.get(i).content;
            }
        }
        return none;
    }

    private static void author(Map<String, Object> m, CommunityState.Member a) {
        m.put("created_userid", a.uid);
        m.put("created_username", a.username);
        m.put("created_avatar", a.avatar);
    }

    /** A thread as a list row (the app's TopicEntity). */
    static Map<String, Object> topic(BackEnd b, CommunityState s, CommunityState.Thread t) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        CommunityState.Member a = s.member(b, t.author);
        m.put("tid", t.tid);
        m.put("fid", t.fid);
        m.put("subject", t.subject);
        m.put("desc", t.content);
        m.put("tags", t.tags);
        m.put("thumb", t.thumbs);
        m.put("thumb_num", String.valueOf(t.thumbs.size()));
        // a story without a picture is listed as a plain topic: the app's story rows show a picture
        m.put("is_story", t.story && !t.thumbs.isEmpty() ? "1" : "0");
        m.put("likes", String.valueOf(t.likes.size()));
        m.put("replies", String.valueOf(t.replyCount()));
        author(m, a);
        m.put("created_time", t.createdTime);
        m.put("profile", a.profile);
        m.put("topped", "0");
        m.put("digest", "0");
        return m;
    }

    /** A thread's first post (the app's PostEntity); is_like 0 when the caller likes it. */
    private static Map<String, Object> first(BackEnd b, CommunityState s, CommunityState.Thread t, State.User u) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("tid", t.tid);
        m.put("pid", t.pid);
        m.put("fid", t.fid);
        m.put("title", t.subject);
        m.put("content", t.content);
        m.put("tags", t.tags);
        m.put("likes", String.valueOf(t.likes.size()));
        m.put("hits", String.valueOf(t.hits));
        m.put("replies", String.valueOf(t.replyCount()));
        m.put("amount", t.amount);
        m.put("date", t.date);
        author(m, s.member(b, t.author));
        m.put("created_time", t.createdTime);
        m.put("is_like", u != null && t.likes.contains(u.uid) ? 0 : 1);
        List<Object> des = BackEnd.list();
        for (int i = 0; i < t.thumbs.size(); i++) {
            Map<String, Object> d = new LinkedHashMap<String, Object>();
            d.put("src", t.thumbs.get(i));
            d.put("text", i < t.descripts.size() ? t.descripts.get(i) : "");
            des.add(d);
        }
        m.put("des", des);
        m.put("replylist", BackEnd.list());
        return m;
    }

    /** A floor with its first replies (the app's PostEntity holding ReplyEntity rows). */
    private static Map<String, Object> floor(BackEnd b, CommunityState s, CommunityState.Thread t,
                                             CommunityState.Floor f, List<CommunityState.Reply> replies) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("tid", t.tid);
        m.put("pid", f.pid);
        m.put("fid", t.fid);
        m.put("title", "");
        m.put("content", f.content);
        m.put("likes", "0");
        m.put("is_like", 1);
        m.put("replies", String.valueOf(f.replies.size()));
        author(m, s.member(b, f.author));
        m.put("created_time", f.createdTime);
        m.put("des", BackEnd.list());
        List<Object> list = BackEnd.list();
        for (CommunityState.Reply r : replies) {
            Map<String, Object> e = new LinkedHashMap<String, Object>();
            e.put("tid", t.tid);
            e.put("fid", t.fid);
            e.put("pid", r.pid);
            e.put("content", r.content);
            author(e, s.member(b, r.author));
            e.put("created_time", r.createdTime);
            e.put("is_lou", r.author.equals(t.author) ? "1" : "0");
            list.add(e);
        }
        m.put("replylist", list);
        return m;
    }
}
