/*
 * Holds the server's endpoint paths and wraps HttpUtil and UploadUtil in callback-style calls.
 * Paths ending in ? or & are query prefixes that callers complete with key=value pairs, as
 * LoginActivity does with mobile=. Each call builds a Handler on the calling thread and hands it
 * to the transfer helper. The handler turns the message code into a callback string: 200 carries
 * the body, and the other handled codes give "". GET bodies are kept in a shared in-memory map,
 * which a state-changing GET or any successful post clears.
 */
package com.example.xiaoshuo.util;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ApiPath {

    public static String bookChapters = "book/chapters?";
    /**
     * The type values 1, 2 and 3 are fixed into the searchSuggests and booksByCategory prefixes,
     * so callers append their own pairs after the &.
     */
    public static String searchSuggests = "book/searchSuggests?type=1&";
    public static String booksByCategory = "book/booksByCategory?type=1&";
    public static String searchSuggestsBoy = "book/searchSuggests?type=2&";
    public static String booksByCategoryBoy = "book/booksByCategory?type=2&";
    public static String searchSuggestsGirl = "book/searchSuggests?type=3&";
    public static String booksByCategoryGirl = "book/booksByCategory?type=3&";
    public static String bookSearch = "book/searchBook?";
    public static String gaoRenqi = "book/gaoRenqi?";// 获取人气最高的书籍
    public static String rankingRedu = "book/rankingRedu?";// 获取热读榜书籍数据
    public static String rankingTuijian = "book/rankingTuijian?";// 获取热门推荐榜书籍数据
    public static String rankingWanjie = "book/rankingWanjie?";// 获取新晋完结榜书籍数据
    public static String rankingBiaoSheng = "book/rankingBiaoSheng?";// 获取飙升榜书籍数据

    public static String hotSecondCategory = "category/hotSecondCategory?";// 浏览分类
    public static String categoryBoy = "category/categoryBoy?";// 获取男生分类
    public static String categoryGirl = "category/categoryGirl?";// 获取女生分类
    public static String boyCategoryList = "category/boyCategoryList?";// 获取男生二级分类
    public static String girlCategoryList = "category/girlCategoryList?";// 获取女生二级分类

    public static String bookShelfAdd = "bookShelf/addBookShelf";// 添加书架
    public static String bookShelfList = "bookShelf/bookShelfList?";// 书架列表
    public static String removeBookShelf = "bookShelf/removeBookShelf";// 移除书架

    public static String historyAdd = "history/addHistory";// 添加历史列表
    public static String historyList = "history/historyList?";// 历史列表
    public static String removeHistory = "history/removeHistory";// 移除历史列表
    public static String historyTotalCount = "history/totalCount?";// 历史总次数

    public static String HotSearchKeyword = "searchKeyword/hotSearchKeyword?";// 热搜

    public static String userLogin = "user/login?";// 用户登录
    public static String userUpdateAvatar = "user/updateAvater";// 修改用户头像

    public static String addLog = "user/addLog";// 日志

    public static String ratingList = "rating/ratingList?";
    public static String addRating = "rating/addRating";

    public static String pingFenList = "pingfen/pingFenList?";// 评分列表
    public static String addPingFen = "pingfen/addPingFen";// 添加评分
    public static String pingFenTotalCount = "pingfen/totalCount?";// 评分总计
    public static String pingFenAvg = "pingfen/avg?";// 获取评平均分计

    public static String addHaokan = "haokan/addHaokan";// 添加好看信息
    public static String haokanList = "haokan/haokanList?";// 好看信息列表
    public static String removeHaokan = "haokan/removeHaokan?";// 删除好看单据

    public static String addXiangfa = "xiangfa/addXiangfa";// 添加想法信息
    public static String xiangfaList = "xiangfa/xiangfaList?";// 想法列表
    public static String removeXiangfa = "xiangfa/removeXiangfa?";// 想法删除

    public static String addCuigeng = "cuigeng/addCuigeng";// 添加催更
    public static String cuigengCount = "cuigeng/cuigengCount?";// 催更总次数

    public static String addCommentInfo = "commentinfo/addComment";// 添加评论信息
    public static String commentInfoList = "commentinfo/commentInfoList?";// 评论列表

    public static String addCommentLike = "commentlike/addCommentLike";// 添加赞同
    public static String commentLikeCount = "commentlike/commentLikeCount?";// 获取赞同总数
    public static String commentLike = "commentlike/commentLike?";// 是否赞同
    public static String removeCommentLike = "commentlike/removeCommentLike?";// 删除赞同

    /**
     * get matches this path and userLogin with startsWith, so a URL bypasses the cache only when
     * it begins with the path exactly as stored here.
     */
    public static String sendSMS = "smsCode/send?";// 发送手机验证码

    public static String fileUpload = "file/upload";

    /**
     * The path fields are non-final statics, so any first access to ApiPath, even reading a path
     * string, runs this initializer; Constants.mainContext has to be set before then.
     */
    private static DBHelper dbHelper = new DBHelper(Constants.mainContext);
    /**
     * Response cache keyed by the full request URL including its query; a successful post, or a
     * GET that changes the server's state, empties it, since what it wrote may change what was read
     * before.
     */
    private static Map<String, String> dataCacheMap = new HashMap<>();

    /**
     * A reading URL already answered with status 200 is served from the memory cache without a
     * request; otherwise the callback runs later through the handler. A removal, sendSMS or
     * userLogin changes the server's state: it always makes a request. Failures call back with "",
     * so callers must accept an empty string.
     */
    public static void get(String baseUrl, GetCallback callback){
        try {

            // For example, bookShelf/removeBookShelf (it contains /remove) or sendSMS +
            // "mobile=..." counts as state-changing, while a plain book/chapters? read does not.
            boolean changesState = baseUrl.contains("/remove") || baseUrl.startsWith(sendSMS) || baseUrl.startsWith(userLogin);
            // State-changing URLs skip the lookup, and the empty string then forces a network
            // request.
            String cacheContent = changesState ? "" : readMemoryCache(baseUrl);

            if(Tools.isEmpty(cacheContent)){

                // 实例化handler
                Handler handler = new Handler() {

                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);

                        switch (msg.what) {
                            case 200:

                                if(changesState){

                                    // Cleared before the callback runs, so a read that the
                                    // callback starts fetches fresh data instead of a stale cached
                                    // body.
                                    dataCacheMap.clear();

                                }

                                if(callback != null){

                                    // Only successful bodies of reading GETs are cached, and only
                                    // when a callback was given.
                                    if(!changesState){
                                        saveMemoryCache(baseUrl, (String) msg.obj);
                                    }

                                    callback.onCallback((String) msg.obj);

                                }

                                break;
                            case 201:

                                if(callback != null){

                                    // Unlike 202, code 201 also shows a toast on the main context,
                                    // and only when a callback was given.
                                    callback.onCallback("");

                                    Toast.makeText(Constants.mainContext, "请求超时，请检查网络连接!", Toast.LENGTH_SHORT).show();

                                }

                                break;

                            case 202:

                                if(callback != null){

                                    callback.onCallback("");

                                }

                                break;

                            // Any other code is dropped, and the callback never runs for that
                            // request.
                            default:
                                break;
                        }
                    }
                };

                // From here the result arrives asynchronously: get returns before any callback
                // runs.
                HttpUtil.get(baseUrl, handler);

            }else{

                // A cache hit calls back synchronously, before get returns, unlike the network
                // path.
                callback.onCallback(cacheContent);

            }

        }catch (Exception e){

            // Any exception ends here and yields a "" callback. That includes one thrown by the
            // callback on a cache hit, which then runs a second time with "".
            e.printStackTrace();

            if(callback != null){

                callback.onCallback("");

            }
        }
    }

    /**
     * Sends postParams to baseUrl through HttpUtil.post. A 200 clears the whole GET cache and then
     * calls back with the body; 201 gives ""; 202 and any other code call nothing.
     */
    public static void post(String baseUrl, String postParams, GetCallback callback){
        try {

            // 实例化handler
            Handler handler = new Handler() {

                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);

                    switch (msg.what) {
                        case 200:

                            // Cleared whether or not a callback was given, since the write
                            // succeeded either way.
                            dataCacheMap.clear();

                            if(callback != null){

                                callback.onCallback((String) msg.obj);

                            }

                            break;
                        case 201:

                            if(callback != null){

                                callback.onCallback("");

                            }

                            break;
                        default:
                            break;
                    }
                }
            };

            HttpUtil.post(baseUrl, postParams, handler);

        }catch (Exception e){

            e.printStackTrace();

            if(callback != null){

                callback.onCallback("");

            }

        }
    }

    /**
     * Uploads uploadFile to url through UploadUtil with the same 200/201 mapping as post, but
     * leaves the GET cache as it is.
     */
    public static void fileUpload(String url, File uploadFile, GetCallback callback){
        try {

            // 实例化handler
            Handler handler = new Handler() {

                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);

                    switch (msg.what) {
                        case 200:

                            if(callback != null){

                                callback.onCallback((String) msg.obj);

                            }

                            break;
                        case 201:

                            if(callback != null){

                                callback.onCallback("");

                            }

                            break;
                        default:
                            break;
                    }
                }
            };

            UploadUtil.uploadFile(uploadFile, url, handler);

        }catch (Exception e){

            e.printStackTrace();

            if(callback != null){

                callback.onCallback("");

            }

        }
    }

    /**
     * Returns the searchValue of the first row in the bookList table whose searchKey matches, or
     * "" when none does.
     */
    private static String readCache(String searchKey){
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.query("bookList", DBHelper.SEARCH_COLUMNS, "searchKey = ?", new String[]{searchKey}, null, null, null);
        if(cursor.getCount() > 0){
            cursor.moveToNext();
            return cursor.getString(cursor.getColumnIndex("searchValue"));
        }
        return "";
    }

    /**
     * Each call inserts a new row whose id is the current time in milliseconds. An earlier row
     * with the same searchKey is kept, and insertOrThrow throws if the insert fails.
     */
    private static void saveCache(String searchKey, String searchValue){
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();  //手动设置开始事务
        //数据
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", String.valueOf(System.currentTimeMillis()));
        contentValues.put("searchKey", searchKey);
        contentValues.put("searchValue", searchValue);
        db.insertOrThrow("bookList", null, contentValues);
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    private static String readMemoryCache(String searchKey){
        if(dataCacheMap.containsKey(searchKey)){
            return dataCacheMap.get(searchKey);
        }
        return "";
    }

    /**
     * Overwrites any earlier body for the same URL, so the latest 200 reply wins.
     */
    private static void saveMemoryCache(String searchKey, String searchValue){
        if(dataCacheMap.containsKey(searchKey)){
            dataCacheMap.replace(searchKey, searchValue);
        }else{
            dataCacheMap.put(searchKey, searchValue);
        }
    }

    /**
     * Receives the response body, or "" on failure. For a get served from the cache it runs inside
     * the call; otherwise it runs later on the handler's thread.
     */
    public interface GetCallback{

        void onCallback(String result);

    }

}
