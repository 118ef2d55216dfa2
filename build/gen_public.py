#!/usr/bin/env python3
"""Pins resource ids to the numbers of the first commit's R$*.java copies.

usage: gen_public.py <out dir> <dir holding the R$*.java copies> <res dir>...

Writes <out>/values/public.xml (<public type name id>) and <out>/values/pinned-ids.xml
(<item type="id"> for every pinned id: aapt 1 does not define an id from <public> alone).
Every id is pinned; mipmap, raw and plurals only where some res dir defines the name.
"""
import os
import re
import sys

out, r_dir, res_dirs = sys.argv[1], sys.argv[2], sys.argv[3:]

pins = {}  # type -> {name: value}
for root, _, files in os.walk(r_dir):
    for f in files:
        m = re.fullmatch(r'R\$(\w+)\.java', f)
        if not m:
            continue
        text = open(os.path.join(root, f), encoding='utf-8').read()
        text = re.sub(r'/\*.*?\*/|//[^\n]*', '', text, flags=re.S)
        for name, value in re.findall(r'\b([A-Za-z_]\w*)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', text):
            v = int(value, 0)
            old = pins.setdefault(m.group(1), {}).setdefault(name, v)
            if old != v:
                sys.exit(f'{f}: {name} is {v:#x} here and {old:#x} elsewhere')


def defined(rtype):
    names = set()
    for res in res_dirs:
        if not os.path.isdir(res):
            continue
        for d in os.listdir(res):
            path = os.path.join(res, d)
            if d == rtype or d.startswith(rtype + '-'):
                names.update(os.path.splitext(f)[0].split('.')[0] for f in os.listdir(path))
            elif d == 'values' or d.startswith('values-'):
                for f in os.listdir(path):
                    if f.endswith('.xml'):
                        text = open(os.path.join(path, f), encoding='utf-8').read()
                        names.update(re.findall(r'<%s\s+name="([^"]+)"' % rtype, text))
                        names.update(re.findall(r'<item\s+type="%s"\s+name="([^"]+)"' % rtype, text))
                        names.update(re.findall(r'<item\s+name="([^"]+)"\s+type="%s"' % rtype, text))
    return names


os.makedirs(os.path.join(out, 'values'))
public, ids = [], []
for rtype in sorted(pins):
    keep = None if rtype == 'id' else defined(rtype)
    for name, value in sorted(pins[rtype].items(), key=lambda kv: kv[1]):
        if keep is None or name in keep:
            public.append(f'    <public type="{rtype}" name="{name}" id="{value:#010x}"/>')
            if rtype == 'id':
                ids.append(f'    <item type="id" name="{name}"/>')
for fname, lines in (('public.xml', public), ('pinned-ids.xml', ids)):
    with open(os.path.join(out, 'values', fname), 'w', encoding='utf-8') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + '\n'.join(lines) + '\n</resources>\n')
