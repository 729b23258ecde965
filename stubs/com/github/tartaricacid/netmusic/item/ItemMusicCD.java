// Stand-in for NetMusic's music CD item.
package com.github.tartaricacid.netmusic.item;

public class ItemMusicCD {
    public static class SongInfo {
        public String songUrl;
        public String songName;
        public int songTime;

        /**
         * This stub ignores the readOnly argument, whereas NetMusic's SongInfo stores it.
         */
        public SongInfo(String songUrl, String songName, int songTime, boolean readOnly) {
            this.songUrl = songUrl;
            this.songName = songName;
            this.songTime = songTime;
        }
    }
}
