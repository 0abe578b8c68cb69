// Stand-in for the Applitools Eyes server, which can't be reached here; not Applitools' code. It
// answers the session start (POST /api/sessions/running) and stop (DELETE
// /api/sessions/running/{id}) that Eyes sends, from what was posted, and prints each session's app,
// test, batch, branch and match level; GET /api/sessions/running lists the sessions it keeps.
// APPLITOOLS_SERVER_URL points Eyes at it. Start: node stubs/applitools.js [port, default 8092]
const http = require('http');

const port = Number(process.argv[2] || 8092);
const sessions = {};

function reply(res, status, body) {
    res.writeHead(status, {'Content-Type': 'application/json'});
    res.end(JSON.stringify(body));
}

http.createServer((req, res) => {
    let body = '';
    req.on('data', chunk => body += chunk);
    req.on('end', () => {
        const url = new URL(req.url, 'http://localhost');
        const id = (url.pathname.match(/^\/api\/sessions\/running\/([^/]+)$/) || [])[1];
        console.log(`${req.method} ${url.pathname}`);
        if (req.method === 'POST' && url.pathname === '/api/sessions/running') {
            const startInfo = JSON.parse(body).startInfo || {};
            const session = {
                id: String(Object.keys(sessions).length + 1),
                appName: startInfo.appIdOrName,
                testName: startInfo.scenarioIdOrName,
                batch: startInfo.batchInfo,
                branchName: startInfo.branchName,
                matchLevel: (startInfo.defaultMatchSettings || {}).matchLevel,
                viewportSize: startInfo.environment && startInfo.environment.displaySize,
                state: 'running'
            };
            sessions[session.id] = session;
            console.log(`session ${session.id} started: ${JSON.stringify(session)}`);
            return reply(res, 201, {id: session.id, sessionId: session.id, batchId: (session.batch || {}).id,
                baselineId: session.id, url: `http://localhost:${port}/app/sessions/${session.id}`, isNew: true});
        }
        if (req.method === 'GET' && url.pathname === '/api/sessions/running') {
            return reply(res, 200, Object.values(sessions));
        }
        const session = sessions[id];
        if (!session) {
            return reply(res, 404, {});
        }
        if (req.method === 'DELETE') {
            session.state = url.searchParams.get('aborted') === 'true' ? 'aborted' : 'closed';
            console.log(`session ${id} ${session.state}`);
            return reply(res, 200, {steps: 0, matches: 0, mismatches: 0, missing: 0, isNew: true,
                isAborted: session.state === 'aborted', status: 'Unresolved', url: `http://localhost:${port}/app/sessions/${id}`});
        }
        return reply(res, 200, session);
    });
}).listen(port, '127.0.0.1', () => console.log(`Applitools stand-in on 127.0.0.1:${port}`));
