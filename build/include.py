#!/usr/bin/env python3
"""Copies the sources that the build compiles into one folder: src/main/java less the files that
left-out.txt names (one path a line, relative to src/main/java; # starts a comment) and less the
first commit's R$*.java copies, whose one copy is the R that aapt generates.
Usage: include.py <project dir> <out folder>
"""
import os, shutil, sys


def main(project, out):
    src = os.path.join(project, 'src', 'main', 'java')
    with open(os.path.join(project, 'left-out.txt')) as fh:
        left_out = {l.strip() for l in fh if l.strip() and not l.startswith('#')}
    shutil.rmtree(out, ignore_errors=True)
    for top, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(top, f), src)
            if rel in left_out or f.startswith('R$'):
                continue
            os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
            shutil.copy2(os.path.join(top, f), os.path.join(out, rel))


if __name__ == '__main__':
    main(*sys.argv[1:3])
