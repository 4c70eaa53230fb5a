#!/usr/bin/env python3
"""Jetifier's job for old support-library references in a plain jar's classes (Paho's Android service 1.1.1
links android.support.v4.content.LocalBroadcastManager): rewrite the class files' UTF-8 constants in place,
android/support/v4/content/LocalBroadcastManager -> androidx/localbroadcastmanager/content/LocalBroadcastManager.
Constant-pool entries are length-prefixed and referenced by index only, so a longer string is safe.
Usage: jetify.py CLASSES_DIR"""
import os, struct, sys

MAP = {b"android/support/v4/content/LocalBroadcastManager": b"androidx/localbroadcastmanager/content/LocalBroadcastManager"}
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}

def rewrite(data):
    count = struct.unpack(">H", data[8:10])[0]
    out, i, n = [data[:10]], 10, 1
    while n < count:
        tag = data[i]
        if tag == 1:
            ln = struct.unpack(">H", data[i + 1:i + 3])[0]
            s = data[i + 3:i + 3 + ln]
            for old, new in MAP.items():
                s = s.replace(old, new)
            out.append(bytes([1]) + struct.pack(">H", len(s)) + s)
            i += 3 + ln
        else:
            size = SIZES[tag]
            out.append(data[i:i + 1 + size])
            i += 1 + size
            if tag in (5, 6):
                n += 1
        n += 1
    out.append(data[i:])
    return b"".join(out)

for root, _, files in os.walk(sys.argv[1]):
    for f in files:
        if f.endswith(".class"):
            p = os.path.join(root, f)
            data = open(p, "rb").read()
            if any(old in data for old in MAP):
                open(p, "wb").write(rewrite(data))
                print("jetify:", p)
