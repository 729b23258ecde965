/*
 * Resolves a song's link off the calling thread. A link in the outer-media URL form is looked up
 * through a JSON API and replaced by the returned URL and duration. Any other link, or a lookup
 * that reports a non-200 code, passes through unchanged. The resulting SongInfo is then handed to
 * a caller-supplied factory.
 */
package com.github.selnerel.netmusicbetterlogin.util;

import com.github.tartaricacid.netmusic.item.ItemMusicCD;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MusicMessageUtil {
    private static final Pattern NETEASE_URL = Pattern.compile("https://music\\.163\\.com/song/media/outer/url\\?id=(\\d+)\\.mp3");

    public static <T> CompletableFuture<T> buildMusicMessage(ItemMusicCD.SongInfo songInfo, Function<ItemMusicCD.SongInfo, T> messageFactory) {
        return CompletableFuture.supplyAsync(() -> {
            Matcher matcher = NETEASE_URL.matcher(songInfo.songUrl);
            if (!matcher.matches()) {
                return songInfo;
            }
            // A system property can override the API template. Its %s receives the numeric id from
            // the link, so id=1 gives ids=[1] with the default.
            String api = System.getProperty("netmusicbetterlogin.api", "https://music.163.com/api/song/enhance/player/url?ids=[%s]&br=320000");
            try (Reader reader = new InputStreamReader(new URL(String.format(api, matcher.group(1))).openStream())) {
                // Only the first entry of the data array is read. An empty array or a missing
                // field throws, which fails the future.
                JsonObject data = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject();
                if (data.get("code").getAsInt() != 200) {
                    return songInfo;
                }
                // The API time is divided by 1000, so 180000 becomes 180 seconds. The song name is
                // kept from the input.
                return new ItemMusicCD.SongInfo(data.get("url").getAsString(), songInfo.songName, data.get("time").getAsInt() / 1000, false);
            } catch (IOException e) {
                // The supplyAsync lambda cannot throw checked exceptions, so the future completes
                // exceptionally with the wrapped error.
                throw new UncheckedIOException(e);
            }
        }).thenApply(messageFactory);
    }
}
