#!/usr/bin/env python3
"""The staged build: copy every source under src/main/java into <staged>, except the files named
in build/excluded-sources.txt, and every stand-in under stubs/java (one path a line, relative to src/main/java; '#' starts a comment).
Unchanged files keep their time stamp, so the compilers' incremental checks still hold.
Usage: stage_sources.py <basedir> <staged>"""
import os, shutil, sys

basedir, staged = sys.argv[1], sys.argv[2]
src = os.path.join(basedir, 'src', 'main', 'java')
excluded = set()
for line in open(os.path.join(basedir, 'build', 'excluded-sources.txt')):
    line = line.split('#', 1)[0].strip()
    if line:
        excluded.add(line)
wanted = set()
for d, _, files in os.walk(src):
    for f in files:
        rel = os.path.relpath(os.path.join(d, f), src)
        if rel not in excluded and f.endswith(('.java', '.kt')):
            wanted.add(rel)
stubs = os.path.join(basedir, 'stubs', 'java')
origin = {rel: os.path.join(src, rel) for rel in wanted}
for d, _, files in os.walk(stubs):
    for f in files:
        if f.endswith(('.java', '.kt')):
            rel = os.path.relpath(os.path.join(d, f), stubs)
            wanted.add(rel)
            origin[rel] = os.path.join(d, f)
for d, _, files in os.walk(staged):
    for f in files:
        rel = os.path.relpath(os.path.join(d, f), staged)
        if rel not in wanted:
            os.remove(os.path.join(d, f))
for rel in wanted:
    a, b = origin[rel], os.path.join(staged, rel)
    if not os.path.exists(b) or os.path.getmtime(b) != os.path.getmtime(a) or os.path.getsize(a) != os.path.getsize(b):
        os.makedirs(os.path.dirname(b), exist_ok=True)
        shutil.copy2(a, b)
print('stage_sources: %d sources staged, %d left out' % (len(wanted), len(excluded)))
