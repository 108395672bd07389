#!/usr/bin/env python3
"""Recompute pom.xml's out-of-build list for the checkout it is run in.
usage: python3 tools/out_of_build.py [--reset] [rounds]
--reset empties the list first (then every file that compiles comes in). Each round runs `mvn -B -o compile`
and adds every src/main/java file that has a compile error to the list, until the build passes.
Logs: target/iter-N.log. Prints the files newly excluded."""
import re,subprocess,sys,os
top=subprocess.run(['git','rev-parse','--show-toplevel'],capture_output=True,text=True).stdout.strip()
os.chdir(top)
MARK='<!-- out-of-build -->'
def read_ex():
    return set(re.findall(r'<exclude name="([^"]+)"/>',open('pom.xml').read()))
def write_ex(ex):
    s=open('pom.xml').read()
    s=re.sub(r'\n\s*<exclude name="[^"]+"/>','',s)
    s=s.replace(MARK, MARK+''.join(f'\n                    <exclude name="{e}"/>' for e in sorted(ex)))
    open('pom.xml','w').write(s)
args=[a for a in sys.argv[1:] if a!='--reset']
start=read_ex()
if '--reset' in sys.argv: write_ex(set())
os.makedirs('target',exist_ok=True)
for rnd in range(int(args[0]) if args else 20):
    r=subprocess.run(['mvn','-B','-o','compile'],capture_output=True,text=True)
    out=r.stdout+r.stderr
    open(f'target/iter-{rnd}.log','w').write(out)
    bad=set()
    for line in out.splitlines():
        if line.startswith('e: ') or line.startswith('[ERROR]'):
            m=re.search(r'target/src-main/([^\s:\[]+\.(?:kt|java))',line)
            if m: bad.add(m.group(1).replace('$','?'))
    ex=read_ex()
    print(f'round {rnd}: rc {r.returncode}, {len(bad-ex)} more files out, {len(ex|bad)} out in all',flush=True)
    if r.returncode==0: break
    if not bad-ex:
        print('no file to blame: see', f'target/iter-{rnd}.log'); print(out[-3000:]); sys.exit(1)
    write_ex(ex|bad)
now=read_ex()
print('came in:', len(start-now), ' went out:', sorted(now-start))
