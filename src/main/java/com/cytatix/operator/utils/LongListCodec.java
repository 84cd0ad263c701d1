/*
 * Packs each id as 8 big-endian bytes, ByteBuffer's default order, then Base64Url-encodes them, so
 * three ids make 24 bytes.
 */
package com.cytatix.operator.utils;

import java.nio.ByteBuffer;
import java.util.List;

public class LongListCodec {

    public static String encodeLongList(List<Long> longIds) {
        ByteBuffer idsBuffer = ByteBuffer.allocate(longIds.size() * 8);
        for (Long id : longIds) {
            idsBuffer.putLong(id);
        }
        return HashUtils.encodeBytesBase64Url(idsBuffer.array());
    }
}
