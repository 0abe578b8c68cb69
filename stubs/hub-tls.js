// Stand-in for the https side of Browserstack's hub, which can't be reached here; not
// Browserstack's code. It makes a self-signed certificate for hub-cloud.browserstack.com
// (openssl), puts it in stubs/tls/truststore.p12, the trust store the test JVM reads (keytool),
// and on 127.0.0.1 port 443 (as root) passes each request on to the hub stand-in on port 80.
// Start: node stubs/hub-tls.js
const {execFileSync} = require('child_process');
const fs = require('fs');
const http = require('http');
const https = require('https');
const path = require('path');

const dir = path.join(__dirname, 'tls');
const key = path.join(dir, 'key.pem');
const cert = path.join(dir, 'cert.pem');
const store = path.join(dir, 'truststore.p12');
fs.mkdirSync(dir, {recursive: true});
fs.rmSync(store, {force: true});
execFileSync('openssl', ['req', '-x509', '-newkey', 'rsa:2048', '-nodes', '-days', '2',
    '-subj', '/CN=hub-cloud.browserstack.com', '-addext', 'subjectAltName=DNS:hub-cloud.browserstack.com',
    '-keyout', key, '-out', cert], {stdio: 'ignore'});
execFileSync('keytool', ['-importcert', '-noprompt', '-alias', 'hub-stand-in', '-file', cert,
    '-keystore', store, '-storetype', 'PKCS12', '-storepass', 'changeit'], {stdio: 'ignore'});

https.createServer({key: fs.readFileSync(key), cert: fs.readFileSync(cert)}, (req, res) => {
    const hub = http.request({host: '127.0.0.1', port: 80, path: req.url, method: req.method, headers: req.headers},
        answer => {
            res.writeHead(answer.statusCode, answer.headers);
            answer.pipe(res);
        });
    req.pipe(hub);
}).listen(443, '127.0.0.1', () => console.log('https hub stand-in on 127.0.0.1:443'));
