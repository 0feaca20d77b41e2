/*
 * Reads an optional expiry header at the front of cached strings and decides whether the entry has
 * run out. hasExpiryHeader checks the header's shape, splitHeader cuts out the save time and the
 * lifetime, isExpired compares them with the clock, and stripExpiryHeader returns the text after
 * the first space.
 */
package com.example.new_demo_car.util;

class CacheExpiry {
    private static int indexOfByte(byte[] bytes, char c) {
        for (int i = 0; i < bytes.length; i++) {
            if (bytes[i] == c) {
                return i;
            }
        }
        return -1;
    }

    private static boolean isExpired(byte[] data){
        String[] split = splitHeader(data);
        // Data without a valid header gives null here, and it never counts as expired.
        if (split != null && split.length == 2) {
            String strSave = split[0];
            String strTime = split[1];
            while (strSave.startsWith("0")) {
                strSave = strSave.substring(1, strSave.length());
            }
            Long timeSave = Long.valueOf(Long.valueOf(strSave).longValue());

            // Example: an entry saved at 1000000000000 ms with a lifetime of 60 expires once the
            // clock passes 1000000060000.
            if (System.currentTimeMillis() > timeSave.longValue() + (Long.valueOf(strTime).longValue() * 1000)) {
                return true;
            }
            return false;
        }
        return false;
    }


    private static byte[] copyOfRange(byte[] original, int start, int end){
        int originalLength = original.length;
        if (start > end) {
            throw new IllegalArgumentException(start + " > " + end);
        }
        int resultLength = end - start;

        byte[] result = new byte[resultLength];
        // Math.min caps the copy at the bytes that exist. If end runs past the array, the rest of
        // the result stays zero.
        System.arraycopy(original, start, result, 0, Math.min(originalLength - start, resultLength));
        return result;
    }


    // Header: 13-digit save time, '-', lifetime in seconds, then a space before the value
    private static boolean hasExpiryHeader(byte[] value ) {
        // A space after index 14 means at least one lifetime digit sits between the '-' at index
        // 13 and the space.
        return value != null && value.length > 15 && value[13] == (byte) 45  && indexOfByte(value, ' ') > 14;
    }


    static boolean isExpiredString(String data) {
        return isExpired(data.getBytes());
    }

    private static String[] splitHeader(byte[] data) {
        if (hasExpiryHeader(data)) {
            // Bytes 0 to 12 hold the save time; bytes from 14 up to the first space hold the
            // lifetime.
            return new String[]{new String(copyOfRange(data, 0, 13)), new String(copyOfRange(data, 14, indexOfByte(data,' ')))};
        }
        return null;
    }

    static String stripExpiryHeader(String string) {
        if (string != null && hasExpiryHeader(string.getBytes())) {
            // The header is ASCII, so the first space found in the chars is at the same index as
            // in the bytes that were checked.
            return string.substring(string.indexOf(32) + 1, string.length());
        }
        return string;
    }
}
