#!/usr/bin/env python3
"""Rewrites the old support-library names in compiled classes to their androidx names.

SmartRefreshLayout's served AARs (io.github.scwang90 2.0.5) are built against the support library;
Gradle's jetifier would rename those references. This does the same for the few names they use, by
rewriting the UTF-8 entries of each class file's constant pool (nothing refers to their offsets).
Usage: jetify.py <dir with .class files>...
"""
import os
import struct
import sys

NAMES = [
    ('android/support/annotation/', 'androidx/annotation/'),
    ('android/support/design/widget/AppBarLayout', 'com/google/android/material/appbar/AppBarLayout'),
    ('android/support/design/widget/CoordinatorLayout', 'androidx/coordinatorlayout/widget/CoordinatorLayout'),
    ('android/support/v4/app/Fragment', 'androidx/fragment/app/Fragment'),
    ('android/support/v4/content/ContextCompat', 'androidx/core/content/ContextCompat'),
    ('android/support/v4/view/ViewPager', 'androidx/viewpager/widget/ViewPager'),
    ('android/support/v4/view/', 'androidx/core/view/'),
    ('android/support/v4/widget/NestedScrollView', 'androidx/core/widget/NestedScrollView'),
    ('android/support/v7/widget/RecyclerView', 'androidx/recyclerview/widget/RecyclerView'),
]
# constant pool tag -> size of its body (tag 1, UTF-8, is length-prefixed)
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def rewrite(data):
    count = struct.unpack('>H', data[8:10])[0]
    out, pos, i = [data[:10]], 10, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + length]
            for old, new in NAMES:
                text = text.replace(old.encode(), new.encode())
            out.append(bytes([1]) + struct.pack('>H', len(text)) + text)
            pos += 3 + length
        else:
            out.append(data[pos:pos + 1 + SIZES[tag]])
            pos += 1 + SIZES[tag]
        i += 2 if tag in (5, 6) else 1
    out.append(data[pos:])
    return b''.join(out)


for top in sys.argv[1:]:
    for root, _, files in os.walk(top):
        for name in files:
            if name.endswith('.class'):
                path = os.path.join(root, name)
                with open(path, 'rb') as f:
                    data = f.read()
                if b'android/support/' in data:
                    with open(path, 'wb') as f:
                        f.write(rewrite(data))
