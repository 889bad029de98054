package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The community jobs' part of the stand-in's state, kept in State.values under "community":
 * the forum threads with their floors and replies and likes, the members seen in the forum, the
 * messages each user received and the system notices each user has read. Seeded from
 * catalogue-community.json on first use.
 */
public final class CommunityState {

    /** Someone who writes in the forum: a seed member or a registered user. */
    static final class Member {
        final String uid;
        String username;
        String avatar;
        String profile;
        String mobile;

        Member(String uid, String username, String avatar, String profile, String mobile) {
            this.uid = uid;
            this.username = username;
            this.avatar = avatar;
            this.profile = profile;
            this.mobile = mobile;
        }
    }

    /** A reply under a floor. */
    static final class Reply {
        String pid;
        String author;
        String content;
        String createdTime;
    }

    /** A floor of a thread: an answer to the thread with its replies. */
    static final class Floor {
        String pid;
        String author;
        String content;
        String createdTime;
        final List<Reply> replies = new ArrayList<Reply>();
    }

    /** A thread (topic post or story) of a forum. */
    static final class Thread {
        String tid;
        String pid;
        String fid;
        String author;
        String subject;
        String content;
        String tags = "";
        String createdTime;
        String lastPost;
        boolean story;
        String amount = "";
        String date = "";
        int hits;
        final List<String> thumbs = new ArrayList<String>();
        final List<String> descripts = new ArrayList<String>();
        final Set<String> likes = new LinkedHashSet<String>();
        final List<Floor> floors = new ArrayList<Floor>();

        int replyCount() {
            int n = floors.size();
            for (Floor f : floors) {
                n += f.replies.size();
            }
            return n;
        }
    }

    /** A message a user received: kind "notice", "freind" or "dynamic". */
    static final class Received {
        String kind;
        String from;
        String content;
        String time;
    }

    final Map<String, Member> members = new LinkedHashMap<String, Member>();
    final List<Thread> threads = new ArrayList<Thread>();
    final Map<String, List<Received>> received = new LinkedHashMap<String, List<Received>>();
    /** The notices (by index in the catalogue) each user has listed. */
    final Map<String, Set<Integer>> noticesRead = new LinkedHashMap<String, Set<Integer>>();

    /** The notices the user has read (by their place in the catalogue). */
    Set<Integer> noticesReadBy(String uid) {
        if (!noticesRead.containsKey(uid)) {
            noticesRead.put(uid, new java.util.HashSet<Integer>());
        }
        return noticesRead.get(uid);
    }
    /** Uploaded pictures by path on the picture host. */
    final Map<String, byte[]> pictures = new LinkedHashMap<String, byte[]>();
    private int nextTid = 1;
    private int nextPid = 1;

    /** The community state kept in the stand-in's state, seeded on first use. */
    public static CommunityState of(BackEnd b) {
        synchronized (b.state) {
            CommunityState s = (CommunityState) b.state.values.get("community");
            if (s == null) {
                s = new CommunityState();
                s.seed(b.catalogue);
                b.state.values.put("community", s);
            }
            return s;
        }
    }

    private void seed(JsonObject catalogue) {
        for (JsonElement e : catalogue.getAsJsonArray("communityMembers")) {
            JsonObject m = e.getAsJsonObject();
            members.put(s(m, "uid"), new Member(s(m, "uid"), s(m, "username"), s(m, "avatar"), s(m, "profile"),
                    s(m, "mobile")));
        }
        for (JsonElement e : catalogue.getAsJsonArray("communityThreads")) {
            JsonObject t = e.getAsJsonObject();
            Thread thread = newThread(s(t, "fid"), s(t, "author"), s(t, "subject"), s(t, "content"), s(t, "created_time"));
            thread.tags = s(t, "tags");
            thread.story = "1".equals(s(t, "is_story"));
            thread.amount = s(t, "amount");
            thread.date = s(t, "date");
            for (JsonElement u : t.getAsJsonArray("thumbs")) {
                thread.thumbs.add(u.getAsString());
            }
            if (t.has("descripts")) {
                for (JsonElement d : t.getAsJsonArray("descripts")) {
                    thread.descripts.add(d.getAsString());
                }
            }
            for (JsonElement u : t.getAsJsonArray("likes")) {
                thread.likes.add(u.getAsString());
            }
            for (JsonElement fe : t.getAsJsonArray("floors")) {
                JsonObject f = fe.getAsJsonObject();
                Floor floor = addFloor(thread, s(f, "author"), s(f, "content"), s(f, "created_time"));
                for (JsonElement re : f.getAsJsonArray("replies")) {
                    JsonObject r = re.getAsJsonObject();
                    addReply(thread, floor, s(r, "author"), s(r, "content"), s(r, "created_time"));
                }
            }
        }
    }

    private static String s(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /** The member with that uid; a registered user becomes a member when first seen. */
    Member member(BackEnd b, String uid) {
        Member m = members.get(uid);
        if (m == null) {
            for (State.User u : b.state.users.values()) {
                if (u.uid.equals(uid)) {
                    m = new Member(u.uid, u.nickname.isEmpty() ? u.phone : u.nickname, u.avatar, "", u.phone);
                    members.put(uid, m);
                }
            }
        }
        return m;
    }

    Thread newThread(String fid, String author, String subject, String content, String time) {
        Thread t = new Thread();
        t.tid = String.valueOf(nextTid++);
        t.pid = String.valueOf(nextPid++);
        t.fid = fid;
        t.author = author;
        t.subject = subject;
        t.content = content;
        t.createdTime = time;
        t.lastPost = time;
        threads.add(t);
        return t;
    }

    Floor addFloor(Thread t, String author, String content, String time) {
        Floor f = new Floor();
        f.pid = String.valueOf(nextPid++);
        f.author = author;
        f.content = content;
        f.createdTime = time;
        t.floors.add(f);
        t.lastPost = time;
        return f;
    }

    Reply addReply(Thread t, Floor f, String author, String content, String time) {
        Reply r = new Reply();
        r.pid = String.valueOf(nextPid++);
        r.author = author;
        r.content = content;
        r.createdTime = time;
        f.replies.add(r);
        t.lastPost = time;
        return r;
    }

    Thread thread(String tid) {
        for (Thread t : threads) {
            if (t.tid.equals(tid)) {
                return t;
            }
        }
        return null;
    }

    /** The floor holding the post (the floor itself or one of its replies) with that pid, or null. */
    Floor floorOf(Thread t, String pid) {
        for (Floor f : t.floors) {
            if (f.pid.equals(pid)) {
                return f;
            }
            for (Reply r : f.replies) {
                if (r.pid.equals(pid)) {
                    return f;
                }
            }
        }
        return null;
    }

    Thread threadOfPost(String pid) {
        for (Thread t : threads) {
            if (floorOf(t, pid) != null) {
                return t;
            }
        }
        return null;
    }

    /** Gives the user a message from another: kind "freind" or "dynamic". */
    public void tell(String uid, String kind, String from, String content) {
        List<Received> list = received.get(uid);
        if (list == null) {
            list = new ArrayList<Received>();
            received.put(uid, list);
        }
        Received r = new Received();
        r.kind = kind;
        r.from = from;
        r.content = content;
        r.time = now();
        list.add(r);
    }

    List<Received> receivedBy(String uid) {
        List<Received> list = received.get(uid);
        return list == null ? new ArrayList<Received>() : list;
    }
}
