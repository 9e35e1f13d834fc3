#!/usr/bin/env python3
"""Maintenance tool, not run by the build: writes src/main/res/values/public.xml and ids.xml, pinning
every resource that the hand-written R.java files name and that exists in the app's res/ or in an AAR
unpacked by the last build (target/aar-x). Run it after adding a resource that R.java names."""
import re, glob, os, sys
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
rfiles = [root + '/src/main/java/rk/android/app/notificationshortcuts/R.java',
          root + '/src/main/java/androidx/recyclerview/R.java',
          root + '/src/main/java/androidx/swiperefreshlayout/R.java']
ids = {}  # (type,name) -> id
def add(t, n, v):
    k = (t, n)
    if k in ids and ids[k] != v:
        print('CONFLICT', k, hex(ids[k]), hex(v)); return
    ids[k] = v
for f in rfiles:
    src = open(f).read()
    # walk classes manually
    cls = None; depth = 0
    styleable_arrays = {}; styleable_idx = {}
    text = re.sub(r'/\*.*?\*/', '', src, flags=re.S)
    for mm in re.finditer(r'class (\w+) \{|public static final int\[\] (\w+) = \{([^}]*)\}|public static final int (\w+) = (0x[0-9a-fA-F]+|\d+);', text):
        if mm.group(1):
            cls = mm.group(1)
        elif mm.group(2):
            styleable_arrays[mm.group(2)] = [int(x.strip(), 0) for x in mm.group(3).split(',') if x.strip()]
        else:
            name, val = mm.group(4), int(mm.group(5), 0)
            if cls == 'styleable':
                styleable_idx[name] = val
            elif cls != 'R':
                add(cls, name, val)
    for sname, arr in styleable_arrays.items():
        for fname, idx in styleable_idx.items():
            if fname.startswith(sname + '_'):
                attr = fname[len(sname) + 1:]
                if attr.startswith('android_'):
                    continue
                if idx < len(arr) and arr[idx] >> 24 == 0x7f:
                    add('attr', attr, arr[idx])
byid = {}
for k, v in ids.items():
    if v in byid: print('DUP ID', hex(v), byid[v], k)
    byid[v] = k
# what exists
exist = set()
realname = {}
resdirs = [root + '/src/main/res'] + glob.glob(root + '/target/aar-x/*/res')
for rd in resdirs:
    for d in glob.glob(rd + '/*'):
        t = os.path.basename(d).split('-')[0]
        for f in glob.glob(d + '/*'):
            n = os.path.basename(f)
            if t != 'values':
                exist.add((t, n.split('.')[0]))
            txt = open(f, errors='ignore').read() if f.endswith('.xml') else ''
            for m in re.finditer(r'<(string|color|dimen|style|attr|declare-styleable|bool|integer|array|string-array|item|id|plurals|fraction)\b([^>]*)>', txt):
                tag, attrs = m.group(1), m.group(2)
                nm = re.search(r'\bname="([^"]+)"', attrs)
                if not nm: continue
                name = nm.group(1)
                if tag == 'item':
                    tp = re.search(r'\btype="([^"]+)"', attrs)
                    tag = tp.group(1) if tp else None
                    if not tag: continue
                if tag in ('string-array',): tag = 'array'
                if tag == 'declare-styleable': continue
                if t == 'values':
                    exist.add((tag, name.replace('.', '_')))
                    realname[(tag, name.replace('.', '_'))] = name
                # @+id in layouts/menus
            for m in re.finditer(r'@\+id/(\w+)', txt):
                exist.add(('id', m.group(1)))
out = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>',
       '    <!-- generated from the hand-written R.java files: aapt must assign exactly these ids -->']
missing = []
for (t, n), v in sorted(ids.items(), key=lambda kv: kv[1]):
    if t == 'id' or (t, n) in exist:
        rn = realname.get((t, n), n)
        out.append(f'    <public type="{t}" name="{rn}" id="0x{v:08x}" />')
    else:
        missing.append((t, n))
out.append('</resources>')

open(root + '/src/main/res/values/public.xml', 'w').write('\n'.join(out) + '\n')
idn = sorted(n for (t, n) in ids if t == 'id')
open(root + '/src/main/res/values/ids.xml', 'w').write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n    <!-- aapt 1 checks public.xml before it has seen the @+id/ ids of layouts and menus -->\n' + ''.join(f'    <item type="id" name="{n}" />\n' for n in idn) + '</resources>\n')
if '-v' in sys.argv:
    for t, n in missing: print('not defined:', t, n)
print(len(out) - 4, 'pinned,', len(missing), 'named in R.java but not defined')
