#!/usr/bin/env python3
"""Links every source file of src/main/java into target/src-main, except the files named in
build-excludes.txt (one path a line, relative to src/main/java; '#' starts a comment) and the first
commit's com/elmevex/royalq/R$*.java, whose values aapt's R holds (they are read only as id pins).
kotlin-maven-plugin takes folders, not exclusions: this folder is what kotlinc and javac compile."""
import os, shutil, sys
base, src, out, excludes = sys.argv[1], sys.argv[2], sys.argv[3], sys.argv[4]
skip = {l.split('#')[0].strip() for l in open(excludes, encoding='utf-8')} - {''}
shutil.rmtree(out, ignore_errors=True)
n = 0
for root, _, files in os.walk(src):
    for f in files:
        rel = os.path.relpath(os.path.join(root, f), src)
        if rel in skip or not f.endswith(('.kt', '.java')): continue
        if rel.startswith('com/elmevex/royalq/R$'): continue
        dst = os.path.join(out, rel)
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        os.symlink(os.path.abspath(os.path.join(root, f)), dst)
        n += 1
unknown = sorted(p for p in skip if not os.path.exists(os.path.join(src, p)))
if unknown: sys.exit('build-excludes.txt names files that do not exist:\n  ' + '\n  '.join(unknown))
print('link-sources: %d files linked, %d left out' % (n, len(skip)))
