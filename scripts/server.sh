#!/bin/sh
# Builds and runs the stand-in server (stubs/server): scripts/server.sh start|stop|status
set -e
cd "$(dirname "$0")/.."
OUT=${SERVER_DIR:-target/server}
ADDR=${SERVER_ADDR:-127.0.0.1}
HOSTS=${SERVER_HOSTS:-target/hosts}
PIDF=$OUT/pid
# zxing core (the users' QR codes), from Maven's local repository
ZXING=${ZXING_JAR:-$HOME/.m2/repository/com/google/zxing/core/3.3.3/core-3.3.3.jar}

hosts() {
	# every host name the app names in a URL (code, resources, manifest), the update_servers
	# entries, and the hosts the seed hands out (OSS bucket, payment host)
	python3 - <<'EOF'
import json, os, re
names = set()
url = re.compile(r'(?:https?|wss?)://([A-Za-z0-9.-]+)')
for root in ('src/main/java', 'src/main/res', 'stubs'):
	for d, _, fs in os.walk(root):
		for f in fs:
			if f.endswith(('.java', '.xml')):
				t = open(os.path.join(d, f), encoding='utf-8', errors='replace').read()
				names.update(url.findall(t))
				for arr in re.findall(r'<string-array name="update_servers">(.*?)</string-array>', t, re.S):
					for item in re.findall(r'<item>([^<]*)</item>', arr):
						h = item.split('=', 1)[-1].strip()
						names.update(url.findall(h) or [h.split('/')[0].split(':')[0]])
if os.path.exists('src/main/AndroidManifest.xml'):
	names.update(url.findall(open('src/main/AndroidManifest.xml', encoding='utf-8').read()))
seed = json.load(open('stubs/server/seed.json', encoding='utf-8'))
names.update(url.findall(seed['couponUrl'] + ' ' + seed['oss']['host']))
names.add(seed['oss']['endpoint']); names.add(seed['oss']['bucket'] + '.' + seed['oss']['endpoint'])
names.discard('schemas.android.com')
names = sorted(n for n in names if re.search('[A-Za-z]', n) and '.' in n)
print('\n'.join(names))
EOF
}

start() {
	mkdir -p $OUT
	if [ -f $PIDF ] && kill -0 "$(cat $PIDF)" 2>/dev/null; then echo "server already running (pid $(cat $PIDF))"; return 0; fi
	rm -rf $OUT/classes && mkdir -p $OUT/classes
	[ -f $ZXING ] || mvn -q -B dependency:get -Dartifact=com.google.zxing:core:3.3.3
	javac -encoding UTF-8 -cp $ZXING -d $OUT/classes stubs/server/server/*.java 2> $OUT/javac.log || { cat $OUT/javac.log; exit 1; }
	H=$(hosts)
	{ echo "127.0.0.1 localhost"; for h in $H; do echo "$ADDR $h"; done; } > $HOSTS
	# a new certificate when the host names changed (e.g. the seed's OSS endpoint)
	if [ "$(cat $OUT/server.hosts 2>/dev/null)" != "$H" ]; then rm -f $OUT/server.jks; fi
	if [ ! -f $OUT/server.jks ]; then
		echo "$H" > $OUT/server.hosts
		SAN="dns:localhost,ip:127.0.0.1"
		for h in $H; do SAN="$SAN,dns:$h"; done
		keytool -genkeypair -noprompt -alias server -keyalg RSA -keysize 2048 -validity 3650 \
			-dname "CN=stand-in server" -ext "SAN=$SAN" -keystore $OUT/server.jks -storepass changeit -keypass changeit
		rm -f $OUT/truststore.jks $OUT/server.cer
	fi
	if [ ! -f $OUT/truststore.jks ]; then
		keytool -exportcert -rfc -alias server -keystore $OUT/server.jks -storepass changeit -file $OUT/server.cer
		keytool -importcert -noprompt -alias server -file $OUT/server.cer -keystore $OUT/truststore.jks -storepass changeit
	fi
	nohup java -Dserver.addr=$ADDR -cp $OUT/classes:$ZXING server.Main stubs/server/seed.json $OUT/server.jks 80 443 > $OUT/log 2>&1 &
	echo $! > $PIDF
	i=0
	until curl -s -o /dev/null http://$ADDR:80/ 2>/dev/null; do
		i=$((i+1))
		if [ $i -gt 100 ] || ! kill -0 "$(cat $PIDF)" 2>/dev/null; then echo "server did not start:"; cat $OUT/log; exit 1; fi
		sleep 0.2
	done
	echo "server started (pid $(cat $PIDF)), log $OUT/log"
}

stop() {
	if [ -f $PIDF ]; then
		kill "$(cat $PIDF)" 2>/dev/null || true
		rm -f $PIDF
		echo "server stopped"
	fi
}

case "$1" in
	start) start ;;
	stop) stop ;;
	restart) stop; sleep 0.5; start ;;
	hosts) hosts ;;
	*) echo "usage: $0 start|stop|restart|hosts"; exit 2 ;;
esac
